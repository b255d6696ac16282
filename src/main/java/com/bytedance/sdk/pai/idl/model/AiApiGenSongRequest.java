package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * ai创作歌曲 Request
 *
 */
@RpcKeep
public class AiApiGenSongRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    /**
     * The uid is always sent, while every other field is optional.
     */
    @c("Uid")
    public long uid;

    /**
     * 提示词，选填
     */
    @c("Prompt")
    @Nullable
    public String prompt;

    /**
     * 音乐风格，选填
     */
    @c("Genre")
    @Nullable
    public String genre;

    /**
     * 情绪，选填
     */
    @c("Mood")
    @Nullable
    public String mood;

    /**
     * 性别，选填
     */
    @c("Gender")
    @Nullable
    public String gender;

    /**
     * 订单号，选填
     */
    @c("OrderId")
    @Nullable
    public String orderId;

    /**
     * 异步回调地址
     */
    @c("CallbackUrl")
    @Nullable
    public String callbackUrl;

    /**
     * 解锁方式
     */
    @c("UnlockType")
    @Nullable
    public String unlockType;

    /**
     * 歌词，选填
     */
    @c("Lyrics")
    @Nullable
    public String lyrics;
}
