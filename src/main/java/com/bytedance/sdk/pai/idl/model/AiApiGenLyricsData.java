package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * AiGenSongLyrics data
 *
 */
@RpcKeep
public class AiApiGenLyricsData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    /**
     * The keys use PascalCase, unlike the snake_case models.
     */
    @c("Lyrics")
    public String lyrics;

    @c("Extra")
    public String extra;
}
