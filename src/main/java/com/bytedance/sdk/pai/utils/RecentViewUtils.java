/*
 * Tracks when activities start and which two were started last. recordActivityStart stamps the
 * start time and appends the class name. reportActivityDuration later sends an event with the
 * elapsed time for any activity that was stamped.
 */
package com.bytedance.sdk.pai.utils;

import android.app.Activity;
import android.os.SystemClock;

import com.bytedance.sdk.pai.proguard.event.EventBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecentViewUtils {

    /**
     * Keys are Activity objects held weakly, so finished activities can be collected.
     */
    static Map<Activity, Long> startTimes = Collections.synchronizedMap(new WeakHashMap<Activity, Long>()); // activity -> startTime(毫秒)
    /**
     * Holds the two most recent local class names, oldest first; the copy-on-write list lets
     * readers iterate while starts are recorded.
     */
    static List<String> classNames = new CopyOnWriteArrayList<>();

    public static void recordActivityStart(Activity activity) {
        // elapsedRealtime is monotonic, so durations are not affected by wall-clock changes.
        startTimes.put(activity, SystemClock.elapsedRealtime());
        recordRecentActivity(activity);
    }

    public static void reportActivityDuration(Activity activity) {
        if (startTimes.containsKey(activity)) {
            Long startTime = startTimes.get(activity);
            // Milliseconds since the stamp: started at 10000 and reported at 13500 gives "3500".
            // The entry is not removed, so a second report measures from the same start.
            long duration = SystemClock.elapsedRealtime() - startTime;
            EventBuilder.create("", "ai_custom_ad_monitor", null)
                    .put("class_name", activity.getLocalClassName())
                    .put("duration", Long.toString(duration))
                    .send();
        }
    }

    private static void recordRecentActivity(Activity activity) {
        // For example, starting A, B, then C leaves [B, C].
        if (classNames.size() >= 2) {
            // 如果已有 2 个，移除最早的一个（FIFO）
            classNames.remove(0);
        }
        classNames.add(activity.getLocalClassName());
    }

    public static List<String> getRecentActivities() {
        // Returns the live list rather than a copy, so it reflects later starts.
        return classNames;
    }
}
