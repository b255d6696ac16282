// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.ads.reward;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.core.admanager.reward.RewardVerifyManager;

/** Hands a verified (or refused) reward to the app's listener, unless the ad was blocked. */
class RewardVideoAd$6$1 implements RewardVerifyManager.Callback {
    private final RewardVideoAd$6 owner;

    RewardVideoAd$6$1(RewardVideoAd$6 owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardVerify(RewardItem item) {
        RewardVideoAd ad = owner.outer;
        if (!ad.isBlocked() && RewardVideoAd.getListener(ad) != null) {
            RewardVideoAd.getListener(ad).onRewardVerify(item);
        }
    }
}
