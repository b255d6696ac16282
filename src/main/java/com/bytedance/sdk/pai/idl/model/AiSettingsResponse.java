/*
 * Response envelope for settings whose data is a raw String, not a typed model, so this class
 * decodes no structure inside it.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiSettingsResponse implements Serializable {
    private static Class fieldTypeClassRef;
    public String data;
    public String debug;
    public Extra extra;
    public String msg;
    /**
     * Only request_id and sub_ret are aliased; the other keys are the field names, and a missing
     * ret reads 0.
     */
    @SerializedName("request_id")
    public String requestId;
    private static final long serialVersionUID = 0;
    public long ret;
    @SerializedName("sub_ret")
    public String subRet;

    static {
        AiSettingsResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
