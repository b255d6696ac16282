package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Song details; Duration is a String, not a number.
 */
@RpcKeep
public class AiSongDetail implements Serializable {
    private static Class fieldTypeClassRef;
    @FieldAlias("AudioUrl")
    public String audioUrl;
    @FieldAlias("Captions")
    public String captions;
    @FieldAlias("Duration")
    public String duration;
    private static final long serialVersionUID = 0;
    @FieldAlias("Lyrics")
    public String lyrics;

    static {
        AiSongDetail.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
