// Stand-in for the socialbase download engine's global DownloadSettings (the engine core, which
// can't be had here): the engine's global settings (DownloadSetting.b()); unset keys read 0.
package com.ss.android.socialbase.paidownloader.setting;

public class DownloadSettings {
    private static final DownloadSettings INSTANCE = new DownloadSettings();

    public static DownloadSettings getInstance() { return INSTANCE; }

    public int getInt(String key) { return DownloadSetting.b().optInt(key); }
}
