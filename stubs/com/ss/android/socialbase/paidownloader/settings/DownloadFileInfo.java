// Stand-in for the socialbase download engine's per-task settings (the engine core, which can't be
// had here): the settings of one task, the same view as setting.DownloadSetting.a(id).
package com.ss.android.socialbase.paidownloader.settings;

import com.ss.android.socialbase.paidownloader.setting.DownloadSetting;

public class DownloadFileInfo extends DownloadSetting {
    private DownloadFileInfo(DownloadSetting setting) {
        super(setting.getJson());
    }

    public static DownloadFileInfo of(int id) {
        return new DownloadFileInfo(DownloadSetting.a(id));
    }
}
