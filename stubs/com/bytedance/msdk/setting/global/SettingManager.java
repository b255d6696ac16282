// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.setting.global;

/** Global mediation settings. */
public final class SettingManager {
    private static final SettingManager INSTANCE = new SettingManager();

    /** How long after a show the ad is checked on, in ms. */
    public volatile long showTimeout = 5000L;

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public long getShowTimeout() {
        return showTimeout;
    }
}
