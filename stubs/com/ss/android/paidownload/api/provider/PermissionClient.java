// Stand-in for the paidownload API's PermissionClient (the ad download API, which can't be had here).
package com.ss.android.paidownload.api.provider;

import android.app.Activity;
import android.content.Context;

import com.bytedance.android.ad.sdk.api.permission.AdPermissionService;

import java.util.List;

public interface PermissionClient {
    boolean hasPermissions(Context context, List<String> permissions);

    boolean requestPermission(Activity activity, List<String> permissions, AdPermissionService.ResultCallback callback);

    void onRequestPermissionsResult(Activity activity, int requestCode, List<String> permissions, int[] grantResults);
}
