/*
 * Reply to the voice status request. The status payload is in data, and Ret, Msg and SubRet report
 * the outcome.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiVoiceStatusResponse implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    public VoiceStatusData data;

    @SerializedName("Debug")
    public String debug;

    @SerializedName("Extra")
    public Extra extra;

    @SerializedName("Msg")
    public String msg;
    @SerializedName("RequestId")
    public String requestId;
    @SerializedName("Ret")
    public long ret;
    @SerializedName("SubRet")
    public String subRet;

}
