/*
 * Response to a text-to-image call, filled from JSON by Gson. The result payload sits in data, and
 * ret, msg and sub_ret report how the call went.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiText2ImageResponse implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    public ApiText2ImageData data;
    public String debug;

    public Extra extra;

    @SerializedName("request_id")
    public String requestId;
    /**
     * Primitive long, so a reply that has no ret key leaves it at 0.
     */
    public long ret;
    public String msg;
    @SerializedName("sub_ret")
    public String subRet;

}
