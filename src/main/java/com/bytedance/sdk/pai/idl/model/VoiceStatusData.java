package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import serialize.FieldAlias;

/**
 * Status of one speaker. Its aliases use PascalCase, unlike the snake_case models elsewhere.
 */
@RpcKeep
public class VoiceStatusData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @FieldAlias("SpeakerId")
    public String speakerId;
    @FieldAlias("Status")
    public long status;
    /**
     * Version and demoAudio may be missing, so read them with a null check.
     */
    @Nullable
    @FieldAlias("Version")
    public String version;
    @FieldAlias("CreateTime")
    public long createTime;
    @Nullable
    @FieldAlias("DemoAudio")
    public String demoAudio;
}
