// Stand-in for the socialbase download engine's DownloadStatsListener (the engine core, which can't
// be had here).
package com.ss.android.socialbase.paidownloader.listener;

import com.ss.android.socialbase.paidownloader.model.CdnStatsInfo;

public interface DownloadStatsListener {
    void onCollectStats(CdnStatsInfo info);
}
