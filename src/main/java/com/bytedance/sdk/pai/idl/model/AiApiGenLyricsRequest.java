package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * AiGenSongLyrics Request
 *
 */
@RpcKeep
public class AiApiGenLyricsRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    /**
     * The uid is primitive, so it is always sent and defaults to 0.
     */
    @c("Uid")
    public long uid;

    @c("Prompt")
    public String prompt;

    /**
     * The optional filters may be null.
     */
    @Nullable
    @c("Genre")
    public String genre;

    @Nullable
    @c("Mood")
    public String mood;

    @c("Gender")
    @Nullable
    public String gender;

    @c("OrderId")
    @Nullable
    public String orderId;

    @c("UnlockType")
    @Nullable
    public String unlockType;
}
