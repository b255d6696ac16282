/*
 * Creates a new token API configuration on each call. It fills the configuration from host
 * settings, developer info, the network client and device identifiers, and adds a fixed SDK name,
 * app id and preference-store name.
 */
package com.bytedance.sdk.pai.proguard.token;

import androidx.annotation.NonNull;

import com.bytedance.sdk.djx.net.api.TokenApiConfig;
import com.bytedance.sdk.pai.core.DevInfo;
import com.bytedance.sdk.pai.proguard.host.HostConfig;
import com.bytedance.sdk.pai.proguard.net.NetClient;
import com.bytedance.sdk.pai.utils.DeviceUtils;

public final class TokenConfigProvider {

    @NonNull
    public static TokenApiConfig createTokenConfig() {
        TokenApiConfig config = new TokenApiConfig();
        config.sdkName = "paisdk";
        config.hostWithPath = HostConfig.getHostWithPath();
        config.devInfoAppid = String.valueOf(635686);
        config.siteId = DevInfo.siteId;
        config.postBuilder = NetClient.getPostBuilder();
        config.localDid = DeviceUtils.getUniqueId();
        config.did = DeviceUtils.getDid2();
        // Each field is read when this method runs, so a config built earlier keeps the values
        // that were current at that moment.
        config.netClientCommonParams = NetClient.commonParams();
        config.oldPartner = DevInfo.oldPartner;
        config.oldUUID = DevInfo.oldUUID;
        config.contentUUID = DevInfo.contentUUID;
        config.bindDidSpName = "paisdk_bind";
        return config;

    }
}
