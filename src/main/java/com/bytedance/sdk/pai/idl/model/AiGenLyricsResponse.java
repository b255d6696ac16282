package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Lyrics response envelope; unlike the chat envelopes, every key is PascalCase.
 */
@RpcKeep
public class AiGenLyricsResponse implements Serializable {
    private static Class fieldTypeClassRef;
    public AiGenLyricsData data;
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
        AiGenLyricsResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
