// Stand-in for the djx library's shared thread pool (com.bytedance.sdk.djx.utils.thread, not
// served by any registry): executeDefaultTask runs the task on a pool of background threads;
// delayExecuteTask runs it there after a delay (ms).
package com.bytedance.sdk.djx.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TTExecutor {
    private static final TTExecutor INSTANCE = new TTExecutor();
    private final AtomicInteger count = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "tt-default-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "tt-delay");
        t.setDaemon(true);
        return t;
    });

    private TTExecutor() {
    }

    public static TTExecutor get() {
        return INSTANCE;
    }

    public void executeDefaultTask(TTRunnable task) {
        pool.execute(task);
    }

    public void delayExecuteTask(TTRunnable task, long delayMs) {
        timer.schedule(() -> pool.execute(task), delayMs, TimeUnit.MILLISECONDS);
    }
}
