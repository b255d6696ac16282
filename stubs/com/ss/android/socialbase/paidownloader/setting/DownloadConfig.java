// Stand-in for the socialbase download engine's setting.DownloadConfig (the engine core, which can't
// be had here): the engine's task record under the package the quick-app opener names; the same
// record as model.DownloadConfig.
package com.ss.android.socialbase.paidownloader.setting;

public class DownloadConfig extends com.ss.android.socialbase.paidownloader.model.DownloadConfig {
    public DownloadConfig(int id, String url, String name, String savePath) {
        super(id, url, name, savePath);
    }
}
