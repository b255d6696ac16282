/*
 * Request for lyric generation: the user id and prompt, plus optional genre, mood, gender, order
 * id and unlock type, all under capitalized JSON keys. Only uid is primitive, so Gson always
 * writes it, and it reads 0 if unset.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * AiGenSongLyrics Request
 *
 */
@RpcKeep
public class AiApiGenLyricsRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("Uid")
    public long uid;

    @SerializedName("Prompt")
    public String prompt;

    @Nullable
    @SerializedName("Genre")
    public String genre;

    @Nullable
    @SerializedName("Mood")
    public String mood;

    @SerializedName("Gender")
    @Nullable
    public String gender;

    @SerializedName("OrderId")
    @Nullable
    public String orderId;

    @SerializedName("UnlockType")
    @Nullable
    public String unlockType;
}
