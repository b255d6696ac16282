/*
 * Request to synthesise speech for one user. The text, voice type, speed ratio and encoding are
 * all passed as strings under snake_case keys.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 合成 语音
 */

@RpcKeep
public class ApiVoiceSynthesisRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    public long uid;
    @SerializedName("speed_ratio")
    public String speedRatio;
    public String encoding;
    /**
     * A plain String here, not the Extra object that the response classes carry.
     */
    public String extra;
    @SerializedName("speed_text")
    public String speedText;
    @SerializedName("voice_type")
    public String voiceType;
    /**
     * Nullable, so it may be left unset; Gson's default writer omits null fields from the JSON.
     */
    @Nullable
    @SerializedName("synthesis_type")
    public String synthesisType;
}
