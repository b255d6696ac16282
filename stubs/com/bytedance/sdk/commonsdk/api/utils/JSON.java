// Stand-in for the commonsdk's JSON helper (com.bytedance.sdk.commonsdk.api.utils.JSON, an outside
// SDK that can't be had here): parses a JSON object, null when the text is not one.
package com.bytedance.sdk.commonsdk.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSON {
    private JSON() {
    }

    public static JSONObject build(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
