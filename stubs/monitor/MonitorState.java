// Stand-in for the APM SDK's monitor state (monitor.MonitorState), which can't be had here: the
// started flag app.bootstrap.AppInitTask uses.
package monitor;

public final class MonitorState {
    public volatile boolean started;
    /** When the monitor last sampled, epoch milliseconds (0 = never). */
    public volatile long lastSample;
}
