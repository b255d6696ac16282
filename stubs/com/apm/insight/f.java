// Stand-in for the APM Insight crash SDK's thread-info provider (com.apm.insight.f, R8-renamed),
// which can't be had here: e() gives the provider, a() the calling thread as JSON, which
// CommonUtils puts into a crash's unique key.
package com.apm.insight;

import org.json.JSONException;
import org.json.JSONObject;

public final class f {
    private static final f INSTANCE = new f();

    private f() {
    }

    public static f e() {
        return INSTANCE;
    }

    /** The current thread's id and name as a JSON string. */
    public String a() {
        Thread thread = Thread.currentThread();
        JSONObject json = new JSONObject();
        try {
            json.put("id", thread.getId());
            json.put("name", thread.getName());
        } catch (JSONException ignored) {
            // put only throws for non-finite numbers
        }
        return json.toString();
    }
}
