/*
 * Response envelope for face swap, wrapping AiFaceSwapData with a status code, message, debug text
 * and request id.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiFaceSwapResponse implements Serializable {
    private static Class fieldTypeClassRef;
    public AiFaceSwapData data;
    public String debug;
    public Extra extra;
    public String msg;
    @SerializedName("request_id")
    public String requestId;
    private static final long serialVersionUID = 0;
    /**
     * A missing ret key decodes as 0 because the field is primitive. request_id and sub_ret are
     * the only snake_case aliases.
     */
    public long ret;
    @SerializedName("sub_ret")
    public String subRet;

    static {
        AiFaceSwapResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
