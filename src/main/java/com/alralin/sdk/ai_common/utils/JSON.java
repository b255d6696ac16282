// The ai_common SDK's internal JSON helper (com.alralin.sdk.ai_common.utils.JSON): builds a JSONObject and puts values without checked exceptions.
package com.alralin.sdk.ai_common.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSON {
    private JSON() {
    }

    public static JSONObject build() {
        // Each call returns a new, empty object; nothing is cached or shared between callers.
        return new JSONObject();
    }

    public static void putString(JSONObject json, String key, String value) {
        // A null value is passed on to JSONObject.put, which removes the key instead of storing
        // null.
        put(json, key, value);
    }

    public static void putLong(JSONObject json, String key, long value) {
        put(json, key, value);
    }

    public static void putInt(JSONObject json, String key, int value) {
        put(json, key, value);
    }

    /**
     * Every typed setter funnels into this method, so a null object or a null key turns any put
     * into a silent no-op. Primitive values arrive here boxed as Long or Integer.
     */
    private static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // only a non-finite number ends here; the key is left out
        }
    }
}
