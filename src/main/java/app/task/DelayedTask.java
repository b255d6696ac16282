/*
 * Base Runnable holding the Handler it reposts itself on, with a fixed initial delay of 0 and a
 * retry delay of 15000 ms.
 */
package app.task;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {
    public final Handler handler;
    public final long initialDelay;
    public final long retryDelay;

    public DelayedTask(final Handler handlerParam) {
        this.handler = handlerParam;
        this.initialDelay = 0;
        this.retryDelay = 15000;
    }
}
