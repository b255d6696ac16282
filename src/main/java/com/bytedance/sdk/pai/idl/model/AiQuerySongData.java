package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Song status; failureReason is the only field marked Nullable.
 */
@RpcKeep
public class AiQuerySongData implements Serializable {
    @FieldAlias("AiSongDetail")
    public AiSongDetail aiSongDetail;
    @FieldAlias("FailureReason")
    @Nullable
    public FailureReason failureReason;
    private static Class fieldTypeClassRef;
    /**
     * Primitive longs, so absent progress or status reads as zero.
     */
    @FieldAlias("Progress")
    public long progress;
    private static final long serialVersionUID = 0;
    @FieldAlias("Status")
    public long status;
    @FieldAlias("TaskId")
    public String taskId;

    static {
        AiQuerySongData.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
