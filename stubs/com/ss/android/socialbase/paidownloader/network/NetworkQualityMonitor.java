// Stand-in for the socialbase download engine's NetworkQualityMonitor (the engine core, which can't be
// had here): the stand-in engine measures no bandwidth, so the quality stays UNKNOWN.
package com.ss.android.socialbase.paidownloader.network;

public class NetworkQualityMonitor {
    public enum Quality { POOR, MODERATE, GOOD, EXCELLENT, UNKNOWN }

    private static final NetworkQualityMonitor INSTANCE = new NetworkQualityMonitor();

    public static NetworkQualityMonitor getInstance() {
        return INSTANCE;
    }

    public Quality getCurrentQuality() {
        return Quality.UNKNOWN;
    }
}
