/*
 * Adapts the host's NetworkClient to the library's ApiCallback. post hands the request straight to
 * client.postBody, mapping the host's onSuccess to onSuccess and its onError to onFailure.
 * AppContextHolder builds one only when a client is registered.
 */
package com.ss.android.paidownloadlib.addownload;

import com.ss.android.paidownload.api.network.ApiCallback;
import com.ss.android.paidownload.api.provider.NetworkClient;

/** Posts the library's requests through the host's network, reporting the outcome to an ApiCallback. */
public class DownloadNetworkFactory {
    private final NetworkClient client;

    /**
     * The constructor is package-private, so only code in this package builds the factory.
     * AppContextHolder checks the client for null before calling it.
     */
    DownloadNetworkFactory(NetworkClient client) {
        this.client = client;
    }

    public void post(String url, byte[] content, String contentType, int timeOut, final ApiCallback callback) {
        // The two ApiCallback types meet here. The outcome reaches callback on whatever thread the
        // host's client reports on, and the body and throwable are passed on unchanged.
        client.postBody(url, content, contentType, timeOut, new com.ss.android.paidownload.api.config.ApiCallback() {
            @Override
            public void onSuccess(String body) {
                callback.onSuccess(body);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }
}
