/*
 * Reports either an HttpResponse2 on success or the Throwable behind a failure.
 */
package com.bytedance.sdk.pai.proguard.http;

import androidx.annotation.NonNull;

public interface ResponseCallback {
    void onSuccess(@NonNull HttpResponse2 response2);

    void onFailure(@NonNull Throwable throwable);
}
