// The PAI SDK's activity tracker (com.bytedance.sdk.pai.utils.ActivityLifecycleHelper): counts started activities of the host application (registered on first use,
// from DevInfo.context); the app is in the foreground while one is started; the resumed one is the
// activity in front.
package com.bytedance.sdk.pai.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import com.bytedance.sdk.pai.core.DevInfo;

public final class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    /**
     * Created once by getInstance with double-checked locking; volatile, so another thread never
     * sees a half-built helper.
     */
    private static volatile ActivityLifecycleHelper instance;
    /**
     * Number of started activities. On a move to a new screen, the new activity starts before the
     * old one stops, so the count goes 1, 2, 1 and never drops to 0 in between.
     */
    private int started;
    /**
     * Weak, so a finished activity can be collected even if its pause never arrived.
     */
    private WeakReference<Activity> resumed;

    public static ActivityLifecycleHelper getInstance() {
        if (instance == null) {
            synchronized (ActivityLifecycleHelper.class) {
                if (instance == null) {
                    ActivityLifecycleHelper helper = new ActivityLifecycleHelper();
                    Context context = DevInfo.context;
                    // Registration happens only here; activities started before this call are not
                    // counted.
                    if (context != null && context.getApplicationContext() instanceof Application) {
                        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(helper);
                    }
                    instance = helper;
                }
            }
        }
        return instance;
    }

    public synchronized boolean isAppForeground() {
        return started > 0;
    }

    @Override public synchronized void onActivityStarted(Activity activity) { started++; }
    /**
     * Keeps the count at zero or above when an activity stops whose start was never seen.
     */
    @Override public synchronized void onActivityStopped(Activity activity) { if (started > 0) started--; }
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    public synchronized Activity getResumedActivity() {
        return resumed == null ? null : resumed.get();
    }

    @Override public synchronized void onActivityResumed(Activity activity) { resumed = new WeakReference<>(activity); }
    /**
     * Clears only when the pausing activity is the one held, so a late pause of an older screen
     * does not wipe the newer one.
     */
    @Override public synchronized void onActivityPaused(Activity activity) { if (getResumedActivity() == activity) resumed = null; }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
