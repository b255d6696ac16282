// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.core.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** How often each ad unit was shown, per load position. */
public final class ShowCountManager {
    private static final ShowCountManager INSTANCE = new ShowCountManager();
    public final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public static ShowCountManager getInstance() {
        return INSTANCE;
    }

    public void addShowCount(String adUnitId, int loadSort) {
        counts.merge(adUnitId + "#" + loadSort, 1, Integer::sum);
    }
}
