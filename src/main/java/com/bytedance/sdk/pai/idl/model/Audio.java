package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * 上传音色用的音频
 */

@RpcKeep
public class Audio implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;


    /**
     * Audio content is held as a String, so binary data must be text-encoded before it is set.
     */
    @c("AudioBytes")
    public String audioBytes;

    @c("AudioFormat")
    public String audioFormat;

    @c("Text")
    public String text;

}
