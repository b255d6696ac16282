package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import serialize.FieldAlias;

/**
 * Envelope for an upload reply. It uses PascalCase aliases like VoiceStatusResponse, while data
 * has none.
 */
@RpcKeep
public class VoiceUploadResponse implements Serializable {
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
    public VoiceUploadData data;
}
