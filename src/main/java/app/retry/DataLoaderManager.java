/*
 * The application is fixed for the object's life, while the run config can be swapped at any time;
 * volatile makes a new config visible to other threads.
 */
package app.retry;

import android.app.Application;

/**
 * What a RetryScheduler reads about its owner: the application (for the network state) and the
 * run config (null = not blocked).
 */
public final class DataLoaderManager {
    public final Application application;
    public volatile RunConfig runConfig;

    public DataLoaderManager(Application application) {
        this.application = application;
    }
}
