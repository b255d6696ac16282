// Stand-in for the socialbase download engine's depend.DownloadListener (the engine core, which
// can't be had here): the engine's listener type under the package the proxy names.
package com.ss.android.socialbase.paidownloader.depend;

public interface DownloadListener extends com.ss.android.socialbase.paidownloader.listener.DownloadListener {
}
