/*
 * Adds no logic of its own: both constructors pass the manager, and optionally the last attempt
 * time, straight to RetryScheduler, and subclasses supply the rest.
 */
package app.retry;

/**
 * A scheduler due at a fixed delay after its last attempt, whatever the failures; it skips the
 * network checks unless its config is blocked since an unknown time.
 */
public abstract class FixedDelayScheduler extends RetryScheduler {

    public FixedDelayScheduler(DataLoaderManager manager) {
        super(manager);
    }

    public FixedDelayScheduler(DataLoaderManager manager, long lastTime) {
        super(manager, lastTime);
    }
}
