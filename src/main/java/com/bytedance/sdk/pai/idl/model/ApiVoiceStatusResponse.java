package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

@RpcKeep
public class ApiVoiceStatusResponse implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    public VoiceStatusData data;

    @c("Debug")
    public String debug;

    @c("Extra")
    public Extra extra;

    @c("Msg")
    public String msg;
    @c("RequestId")
    public String requestId;
    /**
     * Primitive long, so a missing "Ret" key leaves 0.
     */
    @c("Ret")
    public long ret;
    @c("SubRet")
    public String subRet;

}
