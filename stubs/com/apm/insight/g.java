// Stand-in for the APM Insight monitor's event entry (com.apm.insight.g, R8-renamed, not served by
// any registry): b(event, params) records one custom monitor event; here it goes to logcat under
// the tag "ApmMonitor".
package com.apm.insight;

import android.util.Log;

import org.json.JSONObject;

public final class g {
    private g() {
    }

    public static void b(String event, JSONObject params) {
        Log.i("ApmMonitor", event + " " + params);
    }
}
