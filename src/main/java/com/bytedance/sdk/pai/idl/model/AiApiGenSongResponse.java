/*
 * Response envelope for song generation, shaped like the lyric response but carrying
 * AiApiGenSongData. Its data field has no @SerializedName, so it uses the lowercase key data while
 * the rest are capitalized.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * ai创作歌曲 Response
 *
 */
@RpcKeep
public class AiApiGenSongResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("RequestId")
    public String requestId;

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Debug")
    public String debug;

    @SerializedName("Ret")
    public long ret;

    @SerializedName("SubRet")
    public String subRet;

    @SerializedName("Extra")
    public Extra extra;

    public AiApiGenSongData data;
}
