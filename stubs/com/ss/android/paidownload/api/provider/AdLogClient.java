// Stand-in for the paidownload API's AdLogClient (the ad download API, which can't be had here).
package com.ss.android.paidownload.api.provider;

public interface AdLogClient {
    void log(String message, int level);

    void writeALogError(String tag, String message, Throwable throwable);

    void writeALog(String tag, String message);
}
