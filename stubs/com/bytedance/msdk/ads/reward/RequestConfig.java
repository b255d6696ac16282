// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.ads.reward;

/** How an ad was requested. */
public class RequestConfig {
    private final int requestType;

    public RequestConfig(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }
}
