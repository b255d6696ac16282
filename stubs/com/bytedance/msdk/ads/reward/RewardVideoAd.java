// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.ads.reward;

import com.bytedance.msdk.adn.NetworkAdSlot;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.common.listener.RewardVideoAdListener;
import com.bytedance.msdk.core.admanager.reward.RewardVerifyManager;

/** A rewarded video ad: the app's listener, reward manager, and the show/track state. */
public class RewardVideoAd extends BaseAd {
    public Object showConfig;
    private final RewardVideoAdListener listener;
    private final RewardVerifyManager rewardManager;
    private volatile boolean blocked;
    private volatile boolean tracking;
    private volatile boolean completeNotified;
    private volatile Object appliedShowConfig;
    private volatile NetworkAdSlot shownSlot;

    public RewardVideoAd(String adUnitId, NetworkAdSlot slot, RequestConfig config,
                         RewardVideoAdListener listener, RewardVerifyManager rewardManager) {
        this.adUnitId = adUnitId;
        this.adSlot = slot;
        this.requestConfig = config;
        this.listener = listener;
        this.rewardManager = rewardManager;
    }

    /** The callbacks the network calls for this ad. */
    public RewardVideoAdListener networkListener() {
        return new RewardVideoAd$6(this);
    }

    public static RewardVideoAdListener getListener(RewardVideoAd ad) {
        return ad.listener;
    }

    public static RewardVerifyManager getRewardManager(RewardVideoAd ad) {
        return ad.rewardManager;
    }

    public static boolean isCompleteNotified(RewardVideoAd ad) {
        return ad.completeNotified;
    }

    /** Tells the app the show failed. */
    public static void notifyShowFail(RewardVideoAd ad, AdError error) {
        ad.tracking = false;
        if (ad.listener != null) {
            ad.listener.onAdShowFail(error);
        }
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isTracking() {
        return tracking;
    }

    public void stopTracking() {
        tracking = false;
    }

    public void applyShowConfig(Object showConfig) {
        appliedShowConfig = showConfig;
    }

    public void onShown(NetworkAdSlot slot) {
        shownSlot = slot;
        tracking = true;
    }

    /** A playing error ends the show: tracking stops and the app is told. */
    public void handleVideoError() {
        tracking = false;
        if (listener != null) {
            listener.onVideoError();
        }
    }
}
