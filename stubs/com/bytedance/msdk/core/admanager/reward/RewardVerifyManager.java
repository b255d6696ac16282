// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.core.admanager.reward;

import com.bytedance.msdk.adn.NetworkAdSlot;
import com.bytedance.msdk.ads.reward.RequestConfig;
import com.bytedance.msdk.api.reward.RewardItem;

/** Grants the reward of a rewarded video: on close (watched) it is verified, on skip not. */
public class RewardVerifyManager {
    public interface Callback {
        void onRewardVerify(RewardItem item);
    }

    private volatile boolean enabled;
    private volatile Callback callback;
    private volatile boolean started;

    public RewardVerifyManager(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start(RequestConfig config, NetworkAdSlot slot) {
        started = true;
    }

    public void handleClose() {
        finish(true);
    }

    public void handleSkip() {
        finish(false);
    }

    private void finish(boolean verified) {
        Callback c = callback;
        if (started && c != null) {
            started = false;
            c.onRewardVerify(new RewardItem(verified, verified ? 1f : 0f, "reward"));
        }
    }
}
