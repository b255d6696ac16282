// Stand-in for the socialbase download engine's global DownloadSettings (the engine core, which
// can't be had here): settings the host sets; unset keys read 0.
package com.ss.android.socialbase.paidownloader.setting;

import org.json.JSONObject;

public class DownloadSettings {
    private static final DownloadSettings INSTANCE = new DownloadSettings();
    private volatile JSONObject json = new JSONObject();

    public static DownloadSettings getInstance() { return INSTANCE; }

    public void setSettings(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public int getInt(String key) { return json.optInt(key, 0); }
}
