// Stand-in for the APM SDK's event task (stats.StatsTask), which can't be had here: the constructor
// app.bootstrap.SdkInitializer.logEvent calls. Run, it records the event in StatsCollector.
package stats;

public final class StatsTask implements Runnable {
    public final String name;

    public StatsTask(String name) {
        this.name = name;
    }

    @Override
    public void run() {
        StatsCollector collector = StatsCollector.instance;
        if (collector != null) {
            collector.record(name);
        }
    }
}
