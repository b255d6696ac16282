// Stand-in for TTVideoEngine's p2p load-info store (p2p.load.LoadInfoStore), which can't be had
// here: its lock, which the event logger takes before reading p2p load info (none is kept here).
package p2p.load;

public final class LoadInfoStore {
    public static final Object lock = new Object();

    private LoadInfoStore() {
    }
}
