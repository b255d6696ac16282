// Stand-in for TTVideoEngine's P2P strategy (p2p.P2pStrategyManager), which can't be had here: its
// switches and the times after which P2P is not allowed, which the OS-player adapter records.
// P2P is off (enabled 0) unless someone turns it on.
package p2p;

public final class P2pStrategyManager {
    public int enabled;
    /** Per-rule switches; 3: buffering limit, 5: stop after an error. */
    public final int[] switches = new int[8];
    public int maxBufferingTime = 3000;
    public long bufferingDisallowTime;
    public long errorDisallowTime;

    public static final class Holder {
        public static final P2pStrategyManager INSTANCE = new P2pStrategyManager();

        private Holder() {
        }
    }
}
