package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * ai创作歌曲 Response
 *
 */
@RpcKeep
public class AiApiGenSongResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @c("RequestId")
    public String requestId;

    @c("Msg")
    public String msg;

    @c("Debug")
    public String debug;

    @c("Ret")
    public long ret;

    @c("SubRet")
    public String subRet;

    @c("Extra")
    public Extra extra;

    /**
     * No JSON name is given, so the key is the lowercase "data".
     */
    public AiApiGenSongData data;
}
