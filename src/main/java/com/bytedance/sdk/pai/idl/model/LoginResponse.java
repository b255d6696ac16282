/*
 * Gson-mapped envelope of a login reply carrying status codes, message, debug text, request id and
 * a UserInfo payload.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class LoginResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    public String debug;

    /**
     * This is the Extra imported from the ai_common model package, which shadows the one declared
     * in this package.
     */
    public Extra extra;

    public String msg;

    @SerializedName(value = "request_id")
    public String requestId;

    public long ret;

    public UserInfo data;

    @SerializedName(value = "sub_ret")
    public String subRet;
}
