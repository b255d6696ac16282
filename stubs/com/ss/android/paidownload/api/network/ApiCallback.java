// Stand-in for the paidownload API's network.ApiCallback (the ad download API, which can't be had
// here): the outcome of one post through the library's network factory.
package com.ss.android.paidownload.api.network;

public interface ApiCallback {
    void onSuccess(String result);

    void onFailure(Throwable e);
}
