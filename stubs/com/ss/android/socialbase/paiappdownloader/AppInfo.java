// Stand-in for the socialbase app downloader's AppInfo (which can't be had here): the app a
// download installs.
package com.ss.android.socialbase.paiappdownloader;

public class AppInfo {
    public String packageName;
    public String appName;
}
