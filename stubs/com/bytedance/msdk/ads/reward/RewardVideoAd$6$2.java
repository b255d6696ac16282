// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.ads.reward;

import com.bytedance.msdk.common.log.Logger;
import com.bytedance.msdk.report.EventReporter;

/** The check after the show timeout: an ad neither closed nor completed by then is reported. */
class RewardVideoAd$6$2 implements Runnable {
    /** Event id of "still open after the show timeout". */
    static final int EVENT_SHOW_TIMEOUT = 9;

    private final RewardVideoAd$6 owner;

    RewardVideoAd$6$2(RewardVideoAd$6 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!RewardVideoAd$6.isClosed(owner) && !RewardVideoAd$6.isCompleted(owner)) {
            BaseAd ad = owner.outer;
            Logger.d("TTMediationSDK", "show timeout: " + ad.adUnitId);
            EventReporter.reportEvent(ad.adSlot, ad.requestConfig, EVENT_SHOW_TIMEOUT, 0, 0, null);
        }
    }
}
