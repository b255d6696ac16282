/*
 * Connects the settings RPC to the SDK's ResultCallback. A reply is copied into a
 * SettingsResponse, and its ret decides between success and failure. A transport failure becomes a
 * PAIError with no response.
 */
package com.bytedance.sdk.pai.proguard.settings;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.pai.idl.model.AiSettingsRequest;
import com.bytedance.sdk.pai.idl.model.AiSettingsResponse;
import com.bytedance.sdk.pai.idl.rpc.AiApiService;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.proguard.callback.ResultCallback;

/**
 * Fetches the app settings (AiApiService app/settings); a non-zero ret is a failure.
 */
final class SettingsApi {
    private SettingsApi() {
    }

    static void fetchSettings(ResultCallback<SettingsResponse> callback) {
        AiApiService.aiSettingsAsync(new AiSettingsRequest(), new RpcCallback<AiSettingsResponse>() {
            @Override
            public void onSuccess(AiSettingsResponse r) {
                SettingsResponse response = new SettingsResponse();
                response.ret = r.ret;
                response.msg = r.msg;
                response.requestId = r.requestId;
                response.data = r.data;
                if (r.ret != 0) {
                    // A server-side failure still passes the filled response, so callers can read
                    // its request id and msg.
                    callback.onFailure(PAIError.build((int) r.ret, r.msg), response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                // No reply arrived, so the response argument is null; the error code comes from
                // the RPC exception.
                callback.onFailure(PAIError.build(e.getCode(), e.getMessage()), null);
            }
        });
    }
}
