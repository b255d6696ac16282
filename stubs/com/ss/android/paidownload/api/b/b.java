// Stand-in for an obfuscated type of the ad download API (com.ss.android.paidownload.api, which can't be
// had here); only the members the ad SDK and the stand-in downloader call.
// b.b: the event config of a download click.
package com.ss.android.paidownload.api.b;

public interface b {
    /** The event tag the click is reported under. */
    String getClickTag();
}
