// Stand-in for the socialbase download engine's setting.SettingsReader (the engine core, which can't
// be had here): read access to one settings object (an ad's download settings).
package com.ss.android.socialbase.paidownloader.setting;

import org.json.JSONObject;

public class SettingsReader {
    private final JSONObject json;

    public SettingsReader(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    /** The int under key, 0 when absent. */
    public int getInt(String key) { return json.optInt(key, 0); }

    public String getString(String key) { return json.optString(key, ""); }

    public int optInt(String key, int fallback) { return json.optInt(key, fallback); }

    public int getInt(String key, int fallback) { return json.optInt(key, fallback); }

    public long getLong(String key, long fallback) { return json.optLong(key, fallback); }
}
