// Stand-in for the APM SDK's stats collector (stats.StatsCollector), which can't be had here: the
// instance and reporter fields app.bootstrap.SdkInitializer uses. It counts logged events.
package stats;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import perf.PerfReporter;

public final class StatsCollector {
    public static volatile StatsCollector instance;

    /** Set when performance reporting is on. */
    public volatile PerfReporter reporter;

    public final ConcurrentHashMap<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    /** Counts one event and passes it to the reporter, if there is one. */
    public void record(String name) {
        counts.computeIfAbsent(name, key -> new AtomicInteger()).incrementAndGet();
        PerfReporter perf = reporter;
        if (perf != null) {
            perf.events.add(name);
        }
    }
}
