package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import w8.c;

@RpcKeep
public class ApiVoiceUploadRequest implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * Keys are PascalCase, matching ApiVoiceStatusRequest rather than the synthesis request.
     */
    @c("Uid")
    public long uid;
    @c("Language")
    public long language;
    @c("SpeakerId")
    public String speakerId;
    /**
     * Each Audio carries its bytes as a String, so the whole upload payload sits in memory at
     * once.
     */
    @c("Audios")
    public List<Audio> audios;
}
