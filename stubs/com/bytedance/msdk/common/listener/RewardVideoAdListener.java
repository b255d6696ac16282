// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.common.listener;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

/** The events of a rewarded video ad. */
public interface RewardVideoAdListener {
    void onAdShow();

    void onAdShowFail(AdError error);

    void onRewardVerify(RewardItem rewardItem);

    void onAdClosed();

    void onAdClick();

    void onVideoComplete();

    void onSkippedVideo();

    void onVideoError();
}
