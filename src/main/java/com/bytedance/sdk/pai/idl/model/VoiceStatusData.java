/*
 * Holds the state of one speaker voice, read from PascalCase wire keys. VoiceStatusResponse
 * carries it as its data field.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class VoiceStatusData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("SpeakerId")
    public String speakerId;
    @SerializedName("Status")
    public long status;
    /**
     * version and demoAudio are marked nullable and may be missing. status and createTime are
     * primitives and default to 0 when absent.
     */
    @Nullable
    @SerializedName("Version")
    public String version;
    @SerializedName("CreateTime")
    public long createTime;
    @Nullable
    @SerializedName("DemoAudio")
    public String demoAudio;
}
