package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Song query response envelope with PascalCase aliases.
 */
@RpcKeep
public class AiQuerySongResponse implements Serializable {
    private static Class fieldTypeClassRef;
    public AiQuerySongData data;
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
        AiQuerySongResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
