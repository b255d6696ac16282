// Stand-in for the paidownload API's retention push handler (the ad download API, which can't be had
// here): the host shows the "download unfinished" / "app not installed" pushes; each answers whether
// it showed one.
package com.ss.android.paidownload.api.config;

import com.ss.android.paidownload.api.model.DownloadModel;

public interface RetainPushHandler {
    boolean showUnfinishedPush(DownloadModel model);

    boolean showNonSubjectiveUnfinishedPush(DownloadModel model);

    boolean showUninstalledPush(DownloadModel model);

    boolean showNonSubjectiveUninstalledPush(DownloadModel model);
}
