// Stand-in for the commonsdk's token-config source (com.bytedance.sdk.commonsdk.api, an outside SDK
// which can't be had here): asked for a fresh token config once the device id is known.
package com.bytedance.sdk.commonsdk.api;

import com.bytedance.sdk.djx.net.api.TokenApiConfig;

public interface IGetNewTokenApiConfigCallback {
    TokenApiConfig getNewTokenApiConfig();
}
