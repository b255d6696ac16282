// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.core.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** When each ad unit was last shown. */
public final class ShowRecorder {
    private static final ShowRecorder INSTANCE = new ShowRecorder();
    public final Map<String, Long> lastShown = new ConcurrentHashMap<>();

    public static ShowRecorder getInstance() {
        return INSTANCE;
    }

    public void recordShow(String adUnitId) {
        lastShown.put(adUnitId, System.currentTimeMillis());
    }
}
