// Stand-in for the paidownload API's NetworkClient (the ad download API, which can't be had here): the
// network the download library posts its requests through.
package com.ss.android.paidownload.api.provider;

import com.ss.android.paidownload.api.config.ApiCallback;

public interface NetworkClient {
    void postBody(String url, byte[] params, String contentType, int timeOut, ApiCallback callback);
}
