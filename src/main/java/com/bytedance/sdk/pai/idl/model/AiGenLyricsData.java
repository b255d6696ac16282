package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Lyrics result; Extra here is a String, not the Extra type used by envelopes.
 */
@RpcKeep
public class AiGenLyricsData implements Serializable {
    private static Class fieldTypeClassRef;
    @FieldAlias("Extra")
    public String extra;
    @FieldAlias("Lyrics")
    public String lyrics;
    private static final long serialVersionUID = 0;

    static {
        AiGenLyricsData.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
