// Stand-in for the paidownload API's DefaultPermissionHelper (the ad download API, which can't be
// had here): the built-in permission checks and requests, over the platform's runtime permissions.
package com.ss.android.paidownload.api.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ss.android.paidownload.api.config.PermissionCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultPermissionHelper {
    private static final AtomicInteger NEXT_CODE = new AtomicInteger(0x3100);
    private final Map<Integer, PermissionCallback> pending = new ConcurrentHashMap<>();

    public boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions not yet granted; a callback with nothing to ask is granted at once. */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        boolean all = true;
        for (String p : permissions) all &= hasPermission(activity, p);
        if (all) {
            if (callback != null) callback.onGranted();
            return;
        }
        int code = NEXT_CODE.getAndIncrement() & 0xffff;
        if (callback != null) pending.put(code, callback);
        ActivityCompat.requestPermissions(activity, permissions, code);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.remove(requestCode);
        if (callback == null) return;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(i < permissions.length ? permissions[i] : null);
                return;
            }
        }
        callback.onGranted();
    }
}
