// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.util;

import com.bytedance.msdk.adn.NetworkAdSlot;

/** Whether extra device info is collected with a slot's events: off unless switched on. */
public final class CollectPolicy {
    public static volatile boolean enabled;

    private CollectPolicy() {
    }

    public static boolean isEnabled(NetworkAdSlot slot) {
        return enabled && slot != null;
    }
}
