package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Lyrics request with PascalCase keys; Prompt is the only field not marked Nullable.
 */
@RpcKeep
public class AiGenLyricsRequest implements Serializable {
    private static Class fieldTypeClassRef;
    @FieldAlias("Gender")
    @Nullable
    public String gender;
    @FieldAlias("Genre")
    @Nullable
    public String genre;
    @FieldAlias("Mood")
    @Nullable
    public String mood;
    @FieldAlias("OrderId")
    @Nullable
    public String orderId;
    @FieldAlias("Prompt")
    public String prompt;
    private static final long serialVersionUID = 0;
    @FieldAlias("UnlockType")
    @Nullable
    public String unlockType;

    static {
        AiGenLyricsRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
