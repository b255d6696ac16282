// Stand-in for the commonsdk's privacy contract (com.bytedance.sdk.commonsdk.api, an outside SDK
// which can't be had here): what AppLog may read from the device.
package com.bytedance.sdk.commonsdk.api;

public interface ICommonPrivacyController {
    boolean isCanUseMac();

    boolean isCanUsePhoneState();

    boolean isCanUseOAID();

    boolean isCanUseAndroidId();

    boolean isCanUseICCID();

    boolean isCanUseSerialNumber();

    boolean isCanUseGAID();

    boolean isCanUseOperatorInfo();
}
