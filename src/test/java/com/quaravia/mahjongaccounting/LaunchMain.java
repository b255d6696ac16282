/*
 * Stores the command file in the launch.script property that LaunchApp reads, and runs LaunchApp
 * once through JUnitCore. It then prints each failure's trace to standard error and exits 0 on
 * success, 1 otherwise.
 */
package com.quaravia.mahjongaccounting;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Plain main() for scripts/start.sh: runs LaunchApp through JUnit's runner; the first argument is the command file. */
public final class LaunchMain {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("launch.script", args[0]);
        }
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric leaves non-daemon threads (main looper, sandbox executor): exit explicitly.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
