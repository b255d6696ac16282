// Stand-in for the paidownload API's ApiCallback (the ad download API, which can't be had here): the
// outcome of one network request of the download library.
package com.ss.android.paidownload.api.config;

public interface ApiCallback {
    void onSuccess(String body);

    void onError(Throwable throwable);
}
