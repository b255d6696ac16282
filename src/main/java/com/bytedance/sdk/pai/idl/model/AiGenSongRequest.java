package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Song request with PascalCase keys; all fields are nullable, Prompt included.
 */
@RpcKeep
public class AiGenSongRequest implements Serializable {
    private static Class fieldTypeClassRef;
    @FieldAlias("CallbackUrl")
    @Nullable
    public String callbackUrl;
    @FieldAlias("Gender")
    @Nullable
    public String gender;
    @FieldAlias("Genre")
    @Nullable
    public String genre;
    @FieldAlias("Lyrics")
    @Nullable
    public String lyrics;
    @FieldAlias("Mood")
    @Nullable
    public String mood;
    @FieldAlias("OrderId")
    @Nullable
    public String orderId;
    @FieldAlias("Prompt")
    @Nullable
    public String prompt;
    private static final long serialVersionUID = 0;
    @FieldAlias("UnlockType")
    @Nullable
    public String unlockType;

    static {
        AiGenSongRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
