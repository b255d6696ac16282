// Stand-in for the socialbase download engine's config.DownloaderGlobalConfig (the engine core, which
// can't be had here): the engine-wide defaults the library reads.
package com.ss.android.socialbase.paidownloader.config;

public class DownloaderGlobalConfig {
    private static final DownloaderGlobalConfig INSTANCE = new DownloaderGlobalConfig();

    public static DownloaderGlobalConfig getInstance() { return INSTANCE; }

    /** The market-check answer used when a click isn't checked (blocked or ineligible): false. */
    public boolean getDefaultMarketResult() { return false; }
}
