// Stand-in for the APM SDK's stall monitor (monitor.MonitorTask), which can't be had here: the
// constructor app.bootstrap.AppInitTask calls. It posts itself on the main thread every second and
// notes when it ran, so a late run shows the main thread was blocked.
package monitor;

import android.util.Log;

import core.MainHandler;

public final class MonitorTask implements Runnable {
    private static final long PERIOD_MS = 1000L;
    private static final long STALL_MS = 3000L;

    public final MonitorState state;

    public MonitorTask(MonitorState state) {
        this.state = state;
        state.lastSample = System.currentTimeMillis();
        MainHandler.getHandler().postDelayed(this, PERIOD_MS);
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        long late = now - state.lastSample - PERIOD_MS;
        if (late > STALL_MS) {
            Log.w("MonitorTask", "main thread blocked for " + late + " ms");
        }
        state.lastSample = now;
        MainHandler.getHandler().postDelayed(this, PERIOD_MS);
    }
}
