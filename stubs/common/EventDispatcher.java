// Stand-in for TTVideoEngine's event thread (common.EventDispatcher), which can't be had here: runs
// the event logger's report tasks one at a time, in order, off the caller's thread.
package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventDispatcher {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "VideoEventDispatcher");
        t.setDaemon(true);
        return t;
    });

    private EventDispatcher() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
