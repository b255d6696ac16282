// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.adn;

public final class AdTypeNames {
    private AdTypeNames() {
    }

    public static String getName(int adType) {
        switch (adType) {
            case 7:
                return "reward video";
            case 8:
                return "full-screen video";
            default:
                return "type " + adType;
        }
    }
}
