/*
 * Reply to a speech synthesis request. The synthesis result is in data, and ret, msg and sub_ret
 * carry the outcome under lowercase or snake_case keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 返回語音合成資訊
 */

@RpcKeep
public class ApiVoiceSynthesisResponse implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    public VoiceSynthesisData data;
    public String debug;

    public Extra extra;

    @SerializedName("request_id")
    public String requestId;
    /**
     * Primitive, so an absent ret reads as 0.
     */
    public long ret;
    public String msg;
    @SerializedName("sub_ret")
    public String subRet;
}
