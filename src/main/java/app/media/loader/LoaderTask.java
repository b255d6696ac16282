/*
 * Runnable that passes its held AVMDLDataLoader to the static AVMDLDataLoader.a when run.
 */
package app.media.loader;

import com.ss.mediakit.medialoader.AVMDLDataLoader;

public final class LoaderTask implements Runnable {
    public final AVMDLDataLoader loader;

    public LoaderTask(AVMDLDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        AVMDLDataLoader.a(loader);
    }
}
