// Stand-in for the APM Insight monitor's event entry (com.apm.insight.g, R8-renamed, not served by
// any registry): b(event, params) records one custom monitor event; here it goes to logcat under
// the tag "ApmMonitor". h(value) gives the trace id of a play session.
package com.apm.insight;

import android.util.Log;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class g {
    private g() {
    }

    public static void b(String event, JSONObject params) {
        Log.i("ApmMonitor", event + " " + params);
    }

    /** A trace id derived from the value (the same value gives the same id); random without one. */
    public static String h(String value) {
        UUID id = value == null || value.isEmpty() ? UUID.randomUUID()
                : UUID.nameUUIDFromBytes(value.getBytes(StandardCharsets.UTF_8));
        return id.toString().replace("-", "");
    }
}
