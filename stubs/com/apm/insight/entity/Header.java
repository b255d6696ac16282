// Stand-in for the APM Insight crash SDK's report header (com.apm.insight.entity.Header, field a
// R8-renamed), which can't be had here: the header JSON that CommonUtils writes the unique key into.
package com.apm.insight.entity;

import org.json.JSONObject;

public final class Header {
    /** The header fields of one crash report. */
    public JSONObject a;

    public Header(JSONObject json) {
        this.a = json;
    }
}
