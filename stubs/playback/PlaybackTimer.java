// Stand-in for TTVideoEngine's play-time clock (playback.PlaybackTimer), which can't be had here:
// counts the ms spent playing; stop() halts and resume() restarts the count.
package playback;

import android.os.SystemClock;

public final class PlaybackTimer {
    private long elapsed;
    private long startedAt = -1;

    public synchronized void resume() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (startedAt >= 0) {
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public synchronized long getElapsed() {
        return startedAt < 0 ? elapsed : elapsed + SystemClock.elapsedRealtime() - startedAt;
    }
}
