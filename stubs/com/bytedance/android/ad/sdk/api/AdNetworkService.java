// Stand-in for the ad SDK runtime's AdNetworkService (the ad SDK runtime, which can't be had here):
// makes an HTTP API of the given interface against a base URL.
package com.bytedance.android.ad.sdk.api;

public interface AdNetworkService {
    <T> T createApi(String baseUrl, Class<T> api);
}
