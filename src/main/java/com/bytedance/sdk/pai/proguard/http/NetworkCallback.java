/*
 * Receives a finished request's NetworkResult along with its Request2.
 */
package com.bytedance.sdk.pai.proguard.http;

import androidx.annotation.NonNull;

public interface NetworkCallback {
    void onResult(@NonNull NetworkResult result, @NonNull Request2 request2);
}
