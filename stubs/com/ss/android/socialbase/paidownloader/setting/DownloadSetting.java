// Stand-in for the socialbase download engine's DownloadSetting (the engine core, which can't be had
// here): a read-only view of one settings JSON.
package com.ss.android.socialbase.paidownloader.setting;

import org.json.JSONObject;

public class DownloadSetting {
    private final JSONObject json;

    public DownloadSetting(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public static DownloadSetting obtain(JSONObject json) {
        return new DownloadSetting(json);
    }

    private static final DownloadSetting GLOBAL = new DownloadSetting(null);
    private static final java.util.Map<Integer, DownloadSetting> PER_TASK = new java.util.concurrent.ConcurrentHashMap<>();

    /** The engine's global settings. */
    public static DownloadSetting b() { return GLOBAL; }

    /** The settings of the task [id] (the global ones when it has none). */
    public static DownloadSetting obtain(int id) { return a(id); }

    /** The settings of one task (the global ones until the task gets its own). */
    public static DownloadSetting a(int id) {
        DownloadSetting setting = PER_TASK.get(id);
        return setting != null ? setting : GLOBAL;
    }

    public static void put(int id, JSONObject json) { PER_TASK.put(id, new DownloadSetting(json)); }

    public int optInt(String key) { return json.optInt(key, 0); }

    /** The int at key, 0 when unset. */
    public int b(String key) { return json.optInt(key, 0); }

    public int optInt(String key, int fallback) { return json.optInt(key, fallback); }
    public int getInt(String key) { return json.optInt(key, 0); }
    public int getInt(String key, int fallback) { return json.optInt(key, fallback); }
    public String optString(String key) { return json.optString(key, ""); }
    public JSONObject getJson() { return json; }
}
