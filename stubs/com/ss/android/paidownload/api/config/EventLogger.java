// Stand-in for the paidownload API's EventLogger (the ad download API, which can't be had here): the
// host's sink for the download library's events.
package com.ss.android.paidownload.api.config;

import org.json.JSONObject;

public interface EventLogger {
    void onEvent(String tag, JSONObject params);

    /** An event in parts (label, extra values, base fields): sent as one object, the later parts' keys over the earlier. */
    default void onEvent(String tag, JSONObject label, JSONObject extValues, JSONObject extra) {
        JSONObject params = new JSONObject();
        for (JSONObject part : new JSONObject[]{extra, extValues, label}) {
            if (part == null) continue;
            java.util.Iterator<String> keys = part.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try { params.put(key, part.opt(key)); } catch (org.json.JSONException ignored) { }
            }
        }
        onEvent(tag, params);
    }
}
