/*
 * An abstract class with a concrete default for every answer, so a host overrides only what it
 * wants to change. DevInfo.getPrivacyController falls back to an instance with no overrides when
 * PAISdkConfig supplied no controller.
 */
package com.bytedance.sdk.pai;

/**
 * 隐私配置: what the SDK may read from the device. Override the answers the host app wants to
 * change; by default every identifier may be used and teenager mode is off.
 */
public abstract class IPAIPrivacyController {

    public boolean isTeenagerMode() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseICCID() {
        return true;
    }

    public boolean isCanUseSerialNumber() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    /**
     * The Android id the host supplies itself; null lets the SDK read it when allowed.
     */
    public String getAndroidId() {
        return null;
    }

    public boolean isCanUseOAID() {
        return true;
    }

    public boolean isCanUseMac() {
        return true;
    }

    public boolean isCanUseGAID() {
        return true;
    }
}
