// Stand-in for the paidownload API's LandingPageOpener (the ad download API, which can't be had
// here): the host opens an ad's web (landing) page.
package com.ss.android.paidownload.api.config;

import android.content.Context;

import com.ss.android.paidownload.api.b.a_2;
import com.ss.android.paidownload.api.download.DownloadEventConfig;
import com.ss.android.paidownloadad.api.download.AdDownloadModel;

public interface LandingPageOpener {
    void openWeb(Context context, AdDownloadModel model, a_2 controller, DownloadEventConfig eventConfig);
}
