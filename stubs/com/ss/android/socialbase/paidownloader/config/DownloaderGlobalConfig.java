// Stand-in for the socialbase download engine's config.DownloaderGlobalConfig (the engine core, which
// can't be had here): the engine-wide defaults the library reads, settable by the host.
package com.ss.android.socialbase.paidownloader.config;

public class DownloaderGlobalConfig {
    private static final DownloaderGlobalConfig INSTANCE = new DownloaderGlobalConfig();
    private volatile boolean defaultMarketResult;

    public static DownloaderGlobalConfig getInstance() { return INSTANCE; }

    /** The market-check answer used when a click isn't checked (blocked or ineligible); false unless set. */
    public boolean getDefaultMarketResult() { return defaultMarketResult; }

    public void setDefaultMarketResult(boolean defaultMarketResult) { this.defaultMarketResult = defaultMarketResult; }
}
