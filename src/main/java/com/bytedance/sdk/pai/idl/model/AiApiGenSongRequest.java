/*
 * Request to generate a song: the user id plus optional prompt, genre, mood, gender, order id,
 * callback URL, unlock type and lyrics, all under capitalized JSON keys. It shares
 * AiApiGenLyricsRequest's fields, with prompt nullable here, and adds CallbackUrl and Lyrics.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * ai创作歌曲 Request
 *
 */
@RpcKeep
public class AiApiGenSongRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    /**
     * The only primitive field, so Gson always writes it, and it defaults to 0.
     */
    @SerializedName("Uid")
    public long uid;

    /**
     * 提示词，选填
     */
    @SerializedName("Prompt")
    @Nullable
    public String prompt;

    /**
     * 音乐风格，选填
     */
    @SerializedName("Genre")
    @Nullable
    public String genre;

    /**
     * 情绪，选填
     */
    @SerializedName("Mood")
    @Nullable
    public String mood;

    /**
     * 性别，选填
     */
    @SerializedName("Gender")
    @Nullable
    public String gender;

    /**
     * 订单号，选填
     */
    @SerializedName("OrderId")
    @Nullable
    public String orderId;

    /**
     * 异步回调地址
     */
    @SerializedName("CallbackUrl")
    @Nullable
    public String callbackUrl;

    /**
     * 解锁方式
     */
    @SerializedName("UnlockType")
    @Nullable
    public String unlockType;

    /**
     * 歌词，选填
     */
    @SerializedName("Lyrics")
    @Nullable
    public String lyrics;
}
