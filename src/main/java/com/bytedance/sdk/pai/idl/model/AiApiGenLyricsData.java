/*
 * Result data from lyric generation: the generated lyrics and an extra string, under the
 * capitalized JSON keys Lyrics and Extra. Here extra is a plain String, not an Extra object.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * AiGenSongLyrics data
 *
 */
@RpcKeep
public class AiApiGenLyricsData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("Lyrics")
    public String lyrics;

    @SerializedName("Extra")
    public String extra;
}
