// Stand-in for the ad download API's model.ClickResult (which can't be had here): what an app-link
// click opens: its scene (1: by package, 2: by URL), the URL and the package.
package com.ss.android.paidownload.api.model;

public class ClickResult {
    public final int scene;
    public final String url;
    public final String packageName;

    public ClickResult(int scene, String url, String packageName) {
        this.scene = scene;
        this.url = url;
        this.packageName = packageName;
    }
}
