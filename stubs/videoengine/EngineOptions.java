// Stand-in for TTVideoEngine's global options (videoengine.EngineOptions), which can't be had here:
// the HTTP retry settings the engine settings pass on; read by whoever loads over HTTP.
package videoengine;

public final class EngineOptions {
    /** 1 when retrying a failed request is on, -1 while unset. */
    public static volatile int retryOpen = -1;
    /** Retry timeout in seconds, -1 while unset. */
    public static volatile int retryTimeoutSec = -1;

    private EngineOptions() {
    }

    public static void setRetryOpen(int value) {
        retryOpen = value;
    }

    public static void setRetryTimeoutSec(int value) {
        retryTimeoutSec = value;
    }
}
