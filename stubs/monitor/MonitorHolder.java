// Stand-in for the APM SDK's monitor holder (monitor.MonitorHolder), which can't be had here: the
// constructor and fields app.bootstrap.AppInitTask uses.
package monitor;

import android.content.Context;

public final class MonitorHolder {
    public static volatile MonitorHolder instance;

    public final Context context;
    public final MonitorState state = new MonitorState();

    public MonitorHolder(Context context) {
        this.context = context;
    }
}
