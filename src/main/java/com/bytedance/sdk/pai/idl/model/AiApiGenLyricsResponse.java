package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * AiGenSongLyrics Response
 *
 */
@RpcKeep
public class AiApiGenLyricsResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @c("RequestId")
    public String requestId;

    @c("Msg")
    public String msg;

    @c("Debug")
    public String debug;

    /**
     * A missing Ret field reads as 0.
     */
    @c("Ret")
    public long ret;

    @c("SubRet")
    public String subRet;

    @c("Extra")
    public Extra extra;

    /**
     * No JSON name is given, so the key is "data" in lowercase, unlike the PascalCase fields.
     */
    public AiApiGenLyricsData data;
}
