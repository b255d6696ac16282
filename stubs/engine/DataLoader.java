// Stand-in for TTVideoEngine's media data loader front (engine.DataLoader, "MDL"), which can't be
// had here: the shared loader the VOD manager configures (cache size and timeouts by key, the app
// context, the event uploader) and starts. Starting hands over to the MDL stand-in
// (com.ss.mediakit.medialoader.AVMDLDataLoader), which app/media/loader drives.
package engine;

import android.content.Context;
import android.util.SparseIntArray;

import com.bytedance.vcloud.preload.MediaLoadManager;
import com.ss.mediakit.medialoader.AVMDLDataLoader;

import java.util.concurrent.locks.ReentrantLock;

import app.media.loader.LoaderTask;
import app.media.loader.LoaderThread;
import app.params.Callback;

public final class DataLoader {
    /** Guards context and the start. */
    public final ReentrantLock lock = new ReentrantLock();
    public final MediaLoadManager mediaLoadManager = new MediaLoadManager();
    public final AVMDLDataLoader mdl = new AVMDLDataLoader();
    public volatile Context context;
    /** Where loader events go (the VOD manager sets one). */
    public volatile Callback uploader;
    /** Key 1: cache size in bytes; 2 and 3: open and read timeouts in ms. */
    public final SparseIntArray intValues = new SparseIntArray();
    /** The MDL's worker thread, once started; it gives the MDL its handler (q). */
    private LoaderThread worker;

    public void setIntValue(int key, int value) {
        synchronized (intValues) {
            intValues.put(key, value);
        }
    }

    /**
     * Starts the MDL's worker thread (once) and the MDL itself; without a context there is nothing
     * to cache into, which is an error.
     */
    public void start() throws Exception {
        lock.lock();
        try {
            if (context == null) {
                throw new IllegalStateException("DataLoader has no context");
            }
            if (worker == null) {
                worker = new LoaderThread(mdl, message -> false);
                worker.setDaemon(true);
                worker.start();
            }
            new LoaderTask(mdl).run();
        } finally {
            lock.unlock();
        }
    }

    public static final class Holder {
        public static final DataLoader INSTANCE = new DataLoader();

        private Holder() {
        }
    }
}
