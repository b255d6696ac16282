// Stand-in for an obfuscated type of the ad download API (com.ss.android.paidownload.api, which can't be
// had here); only the members the ad SDK and the stand-in downloader call.
// b.c: the download model of one ad APK.
package com.ss.android.paidownload.api.b;

import org.json.JSONObject;

public interface c {
    long getId();

    String getDownloadUrl();

    String getPackageName();

    String getName();

    String getAppIcon();

    com.ss.android.paidownload.api.d.d getDeepLink();

    String getExtra();
}
