// Stand-in for the ad SDK runtime's ALog service (the ad SDK runtime, which can't be had here).
package com.bytedance.android.ad.sdk.api;

public interface AdALogService {
    void log(String tag, String message);

    void logError(String tag, String message, Throwable throwable);
}
