// Stand-in for TTVideoEngine's preload manager (preload.PreloadManager), which can't be had here:
// the shared instance the VOD manager starts. Preloading runs through the media data loader
// (engine.DataLoader); this only records that preloading may begin.
package preload;

public final class PreloadManager {
    private volatile boolean started;

    public void start() {
        started = true;
    }

    public static final class Holder {
        public static final PreloadManager INSTANCE = new PreloadManager();

        private Holder() {
        }
    }
}
