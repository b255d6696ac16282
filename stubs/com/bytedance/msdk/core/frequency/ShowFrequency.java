// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.core.frequency;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The show times of each network slot, for frequency caps. */
public final class ShowFrequency {
    public static final Map<String, List<Long>> shows = new ConcurrentHashMap<>();

    private ShowFrequency() {
    }

    public static void record(String adnSlotId, String adUnitId, int loadSort) {
        shows.computeIfAbsent(adUnitId + "/" + adnSlotId, k -> new CopyOnWriteArrayList<>()).add(System.currentTimeMillis());
    }
}
