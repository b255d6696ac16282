// Stand-in for the download API's ConcurrencyDefaults (the ad download API, which can't be had here):
// how many ad downloads run at once when no setting names a limit.
package com.ss.android.download.api.config;

public class ConcurrencyDefaults {
    public static final int DEFAULT_MAX_CONCURRENCY = 3;
}
