// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.ads.reward;

import com.bytedance.msdk.adn.NetworkAdSlot;

/** What every mediated ad has: its ad unit, the network slot it came from, how it was requested. */
public abstract class BaseAd {
    public String adUnitId;
    public NetworkAdSlot adSlot;
    public RequestConfig requestConfig;
}
