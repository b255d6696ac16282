// Stand-in for an obfuscated type of the ad download API (com.ss.android.paidownload.api, which can't be
// had here); only the members the ad SDK and the stand-in downloader call.
// d.d: the deep link of a download model (app link, web fallback, web title).
package com.ss.android.paidownload.api.d;

public class d {
    public final String openUrl;
    public final String webUrl;
    public final String webTitle;

    public d(String openUrl, String webUrl, String webTitle) {
        this.openUrl = openUrl;
        this.webUrl = webUrl;
        this.webTitle = webTitle;
    }

    /** The app link (open URL). */
    public String getUrl() {
        return openUrl;
    }
}
