/*
 * Callback generic over the reply type T; a failure hands over a PAIError together with the reply
 * object.
 */
package com.bytedance.sdk.pai.proguard.callback;

import com.bytedance.sdk.pai.model.PAIError;

/**
 * Result of an SDK-internal request: the reply, or an error with whatever reply came.
 */
public interface ResultCallback<T> {
    void onSuccess(T response);

    void onFailure(PAIError error, T response);
}
