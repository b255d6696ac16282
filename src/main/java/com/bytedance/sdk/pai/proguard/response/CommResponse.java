/*
 * Parses the shared ret/msg/request_id/sub_ret header of a JSON reply and turns a failure into a
 * PAIError. Until parseComm runs with a real object the defaults stand, so isOk is false and the
 * error code is -1.
 */
package com.bytedance.sdk.pai.proguard.response;

import com.bytedance.sdk.pai.model.PAIError;

import org.json.JSONObject;

/**
 * The common part of a server reply (the same fields as the RPC responses): ret (0 is success,
 * absent counts as 0), msg, request_id and sub_ret. A reply that is not a JSON object is an error
 * (-1).
 */
public class CommResponse<T> {
    private long ret = -1;
    private String msg = "invalid response";
    private String requestId = "";
    private String subRet;

    public void parseComm(JSONObject json) {
        if (json == null) {
            return;
        }
        ret = json.optLong("ret", 0);
        msg = json.optString("msg", "");
        requestId = json.optString("request_id", "");
        // sub_ret stays null when the key is missing, so the error's subCode is null rather than
        // an empty string.
        subRet = json.has("sub_ret") ? json.optString("sub_ret") : null;
    }

    public boolean isOk() {
        return ret == 0;
    }

    public String getRequestId() {
        return requestId;
    }

    public PAIError getError() {
        PAIError error = PAIError.build((int) ret, msg);
        error.requestId = requestId;
        error.subCode = subRet;
        return error;
    }

    /** The same as getError. */
    public PAIError toError() {
        return getError();
    }
}
