// Stand-in for the APM SDK's shared executor holder (com.bytedance.dk.v.dk.yp.b, an obfuscated
// name), which can't be had here: the static fields a and b and the constructor
// app.bootstrap.SdkInitializer uses. Made, it starts the SDK's background thread.
package com.bytedance.dk.v.dk.yp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b {
    /** The shared instance. */
    public static volatile b a;
    /** The SDK's background executor; null until an instance is made. */
    public static volatile ExecutorService b;

    public b() {
        synchronized (b.class) {
            if (b == null) {
                b = Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "apm-worker");
                    thread.setDaemon(true);
                    return thread;
                });
            }
        }
    }

    /** The executor, making the shared instance first if needed. */
    public static ExecutorService executor() {
        if (a == null) {
            synchronized (b.class) {
                if (a == null) {
                    a = new b();
                }
            }
        }
        return b;
    }
}
