package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope for a song query; keys are PascalCase via SerializedName, so renaming fields is
 * safe but changing an alias breaks decoding.
 */
@RpcKeep
public class AiApiQuerySongResponse implements Serializable {
    private static Class fieldTypeClassRef;
    public AiApiQuerySongData data;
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
        // Keeps FieldTypeHolder referenced so its class loads with this model.
        AiApiQuerySongResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
