/*
 * Gives SDK code the activity currently in front, or null, by asking the shared lifecycle tracker.
 */
package com.bytedance.sdk.pai.utils;

import android.app.Activity;

/**
 * The host's activity in front, as ActivityLifecycleHelper sees it.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The resumed activity, or null when none is. */
    public static Activity currentActivity() {
        return ActivityLifecycleHelper.getInstance().getResumedActivity();
    }
}
