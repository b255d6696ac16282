// Stand-in for the socialbase app downloader's AppEvent (which can't be had here): an event of an
// app download (installed, opened...).
package com.ss.android.socialbase.paiappdownloader.event;

public class AppEvent {
    public final String name;
    public final String packageName;

    public AppEvent(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
