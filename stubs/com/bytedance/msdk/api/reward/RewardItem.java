// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.api.reward;

/** What a rewarded video granted. */
public class RewardItem {
    public final boolean verified;
    public final float amount;
    public final String name;

    public RewardItem(boolean verified, float amount, String name) {
        this.verified = verified;
        this.amount = amount;
        this.name = name;
    }
}
