// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.core.state;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Per ad unit: shown, show count, clicked. */
public final class AdStateTracker {
    public static final Map<String, Boolean> shown = new ConcurrentHashMap<>();
    public static final Map<String, Integer> showCounts = new ConcurrentHashMap<>();
    public static final Map<String, Boolean> clicked = new ConcurrentHashMap<>();

    private AdStateTracker() {
    }

    public static void markShow(String adUnitId) {
        shown.put(adUnitId, true);
    }

    public static void updateShowCount(String adUnitId) {
        showCounts.merge(adUnitId, 1, Integer::sum);
    }

    public static void markClick(String adUnitId) {
        clicked.put(adUnitId, true);
    }
}
