// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package pangle;

/** Whether the Pangle network is ready to show; false until it says so. */
public final class PangleState {
    public static volatile boolean ready;

    private PangleState() {
    }

    public static boolean isReady() {
        return ready;
    }
}
