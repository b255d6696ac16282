// Stand-in for the paidownload API's PermissionCallback (the ad download API, which can't be had here).
package com.ss.android.paidownload.api.config;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String reason);
}
