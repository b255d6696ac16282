// Stand-in for the ad download API's config.MarketSwitch (which can't be had here): the host's
// switch for the library's optimised market and app opens.
package com.ss.android.paidownload.api.config;

public interface MarketSwitch {
    boolean isEnabled();
}
