// Stand-in for the paidownload API's model.DownloadEventListener (the ad download API, which can't be
// had here): the event config of an ad's download click as the market openers read it.
package com.ss.android.paidownload.api.model;

public interface DownloadEventListener {
    /** 2: a click may open the app market. */
    int getType();

    boolean isAppLinkEnabled();
}
