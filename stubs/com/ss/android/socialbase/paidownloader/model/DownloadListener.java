// Stand-in for the socialbase download engine's model-level DownloadListener (the engine core, which
// can't be had here): the listener a chain run reports to; the engine's listener type.
package com.ss.android.socialbase.paidownloader.model;

public interface DownloadListener extends com.ss.android.socialbase.paidownloader.listener.DownloadListener {
}
