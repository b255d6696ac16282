package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import serialize.FieldAlias;

/**
 * Envelope for a status reply. Every field except data uses a PascalCase alias. Data has none, so
 * it is keyed by its Java name.
 */
@RpcKeep
public class VoiceStatusResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @FieldAlias("RequestId")
    public String requestId;
    @FieldAlias("Ret")
    public long ret;
    @FieldAlias("SubRet")
    public String subRet;
    @FieldAlias("Msg")
    public String msg;
    @FieldAlias("Debug")
    public String debug;
    @FieldAlias("Extra")
    public Extra extra;
    public VoiceStatusData data;
}
