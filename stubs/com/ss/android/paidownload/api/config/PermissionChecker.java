// Stand-in for the paidownload API's PermissionChecker (the ad download API, which can't be had
// here): the host's own permission checks and requests.
package com.ss.android.paidownload.api.config;

import android.app.Activity;
import android.content.Context;

public interface PermissionChecker {
    boolean hasPermission(Context context, String permission);

    /** All of permissions are granted. */
    default boolean hasPermissions(Context context, java.util.List<String> permissions) {
        for (String p : permissions) {
            if (!hasPermission(context, p)) return false;
        }
        return true;
    }

    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
