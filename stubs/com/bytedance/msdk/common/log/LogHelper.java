// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.common.log;

public final class LogHelper {
    private LogHelper() {
    }

    /** The log line prefix for an ad unit and step, e.g. "[unit1][show_listen] ". */
    public static String prefix(String adUnitId, String step) {
        return "[" + adUnitId + "][" + step + "] ";
    }
}
