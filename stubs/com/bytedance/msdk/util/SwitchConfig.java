// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.util;

/** Feature switches of the mediation layer; all off unless set. */
public final class SwitchConfig {
    public static volatile boolean pangleCheck;
    public static volatile boolean showInfo;
    public static volatile boolean clickInfo;

    private SwitchConfig() {
    }

    public static boolean isPangleCheckEnabled() {
        return pangleCheck;
    }

    public static boolean isShowInfoEnabled() {
        return showInfo;
    }

    public static boolean isClickInfoEnabled() {
        return clickInfo;
    }
}
