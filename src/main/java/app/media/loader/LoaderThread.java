/*
 * Background thread that owns a Looper and gives the loader a Handler on it, so messages sent to
 * loader.q are handled on this thread by the callback.
 */
package app.media.loader;

import android.os.Handler;
import android.os.Looper;

import com.ss.mediakit.medialoader.AVMDLDataLoader;

public final class LoaderThread extends Thread {
    public final Handler.Callback callback;
    public final AVMDLDataLoader loader;

    public LoaderThread(AVMDLDataLoader loader, Handler.Callback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        // This must come after prepare so the handler binds to this thread's looper; loop then
        // blocks for the thread's lifetime.
        loader.q = new Handler(callback);
        Looper.loop();
    }
}
