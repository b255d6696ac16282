// Stand-in for the APM SDK's performance reporter (perf.PerfReporter), which can't be had here: the
// constructor app.bootstrap.SdkInitializer calls. It keeps the events StatsCollector hands it.
package perf;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PerfReporter {
    public final Context context;
    public final CopyOnWriteArrayList<String> events = new CopyOnWriteArrayList<>();

    public PerfReporter(Context context) {
        this.context = context;
    }
}
