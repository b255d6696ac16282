package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Response envelope for a song query; keys are PascalCase via FieldAlias, so renaming fields is
 * safe but changing an alias breaks decoding.
 */
@RpcKeep
public class AiApiQuerySongResponse implements Serializable {
    private static Class fieldTypeClassRef;
    public AiApiQuerySongData data;
    @FieldAlias("Debug")
    public String debug;
    @FieldAlias("Extra")
    public Extra extra;
    @FieldAlias("Msg")
    public String msg;
    @FieldAlias("RequestId")
    public String requestId;
    private static final long serialVersionUID = 0;
    @FieldAlias("Ret")
    public long ret;
    @FieldAlias("SubRet")
    public String subRet;

    static {
        // Keeps FieldTypeHolder referenced so its class loads with this model.
        AiApiQuerySongResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
