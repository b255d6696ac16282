/*
 * Lets the host app decide, by subclassing and overriding, whether the target-ad feed may read
 * Wi-Fi and location state; both answers stay true unless overridden.
 */
package com.bytedance.sdk.pai.targetad;

/**
 * 隐私配置 of the target-ad feed: whether the ad SDK may read the Wi-Fi state (MAC addresses) and
 * the location state (Wi-Fi BSSID). Override the answers the host app wants to change; by default
 * both may be used, as in IPAIPrivacyController.
 */
public abstract class PAITargetAdPrivacyController {

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseLocationState() {
        return true;
    }
}
