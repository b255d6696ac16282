// Stand-in for the ad SDK runtime's permission service (the ad SDK runtime, which can't be had here).
package com.bytedance.android.ad.sdk.api.permission;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface AdPermissionService {
    boolean hasPermissions(Context context, List<String> permissions);

    void requestPermissions(Activity activity, List<String> permissions, ResultCallback callback);

    interface ResultCallback {
        void onResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions);
    }
}
