/*
 * Response envelope for lyric generation, with RequestId, Msg, Debug, Ret, SubRet and Extra under
 * capitalized keys. The data field has no @SerializedName, so its JSON key is the lowercase data,
 * unlike every other field here.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * AiGenSongLyrics Response
 *
 */
@RpcKeep
public class AiApiGenLyricsResponse implements Serializable {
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

    public AiApiGenLyricsData data;
}
