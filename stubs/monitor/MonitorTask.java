// Stand-in for the APM SDK's stall monitor (monitor.MonitorTask), which can't be had here: the
// constructor app.bootstrap.AppInitTask calls. It posts itself on the main thread every second and
// notes when it ran, so a late run shows the main thread was blocked; such a stall is sent to the
// collector (app.crash2.CollectorHost) as a report of type "stall".
package monitor;

import android.util.Log;

import com.bytedance.dk.v.dk.yp.b;
import com.bytedance.dk.yp.wh.yp;

import org.json.JSONObject;

import app.bootstrap.AppGlobals;
import app.crash2.CollectorHost;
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
            report(now, late);
        }
        state.lastSample = now;
        MainHandler.getHandler().postDelayed(this, PERIOD_MS);
    }

    /** Sends the stall to the collector on the SDK's executor; nothing is sent while none is set. */
    private static void report(long time, long blockedMs) {
        if (!CollectorHost.isConfigured()) {
            return;
        }
        b.executor().execute(() -> {
            try {
                JSONObject body = new JSONObject()
                        .put("crash_type", "stall")
                        .put("crash_time", time)
                        .put("package", AppGlobals.appContext.getPackageName())
                        .put("blocked_ms", blockedMs);
                yp.b(CollectorHost.url("apm/collect/crash"), body.toString().getBytes("UTF-8"), yp.dk.GZIP, false);
            } catch (Exception e) {
                Log.w("MonitorTask", "stall report not sent", e);
            }
        });
    }
}
