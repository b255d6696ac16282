// Stand-in for the APM SDK's send-failure record (com.bytedance.dk.yp.wh.c, an obfuscated name),
// which can't be had here: the constructor app.bootstrap.SessionReporter calls. It logs the failure
// and counts it.
package com.bytedance.dk.yp.wh;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public final class c extends Exception {
    /** Send failures so far in this process. */
    public static final AtomicInteger failures = new AtomicInteger();

    public c(Throwable cause) {
        super(cause);
        failures.incrementAndGet();
        Log.w("ApmSend", "report not sent", cause);
    }
}
