// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.core.cache;

import com.bytedance.msdk.adn.NetworkAdSlot;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loaded ads waiting to be shown, per ad unit; a shown ad leaves the cache. */
public final class AdCache {
    public static final Map<String, NetworkAdSlot> cached = new ConcurrentHashMap<>();

    private AdCache() {
    }

    public static void handleShown(String adUnitId, NetworkAdSlot slot) {
        if (slot != null) {
            cached.remove(adUnitId, slot);
        }
    }
}
