/*
 * Response envelope for the voice-list query, wrapping QueryVoiceListData with PascalCase status
 * keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiQueryVoiceListResponse implements Serializable {
    private static Class fieldTypeClassRef;
    /**
     * data has no SerializedName, so it maps to the lowercase key "data" while every other key
     * here is PascalCase. Renaming the field changes that key.
     */
    public QueryVoiceListData data;
    @SerializedName("Debug")
    public String debug;
    @SerializedName("Extra")
    public Extra extra;
    @SerializedName("Msg")
    public String msg;
    @SerializedName("RequestId")
    public String requestId;
    private static final long serialVersionUID = 0;
    @SerializedName("Ret")
    public long ret;
    @SerializedName("SubRet")
    public String subRet;

    static {
        ApiQueryVoiceListResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
