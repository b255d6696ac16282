// Stand-in for TTVideoEngine's P2P source registry (p2p.P2pSourceManager), which can't be had here:
// the shared instance the OS-player adapter locks on a buffering end.
package p2p;

public final class P2pSourceManager {
    public static final class Holder {
        public static final P2pSourceManager INSTANCE = new P2pSourceManager();

        private Holder() {
        }
    }
}
