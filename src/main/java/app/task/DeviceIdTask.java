/*
 * Polls the session manager for a device id and reschedules itself on its handler until one
 * arrives. It then stores the id in the tracker's preferences under "device_id".
 */
package app.task;

import android.os.Handler;
import android.text.TextUtils;

import app.bootstrap.AppGlobals;

public final class DeviceIdTask extends DelayedTask {
    public DeviceIdTask(final Handler handlerParam) {
        super(handlerParam);
    }

    @Override
    public final void run() {
        final String did = AppGlobals.sessionManager.getDeviceId();
        // An empty id or "0" counts as not yet assigned; with the base retryDelay of 15000 ms, it
        // retries every 15 seconds.
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            if (retryDelay > 0) {
                handler.postDelayed(this, retryDelay);
            } else {
                handler.post(this);
            }
        } else {
            AppGlobals.getTracker().preferences.edit().putString("device_id", did).apply();
            "[DeviceIdTask] did is ".concat(String.valueOf(did));
        }
    }
}
