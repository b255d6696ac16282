/*
 * Status of a song task: the task id, a numeric status and progress, the finished song detail, and
 * a nullable failure reason.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiQuerySongData implements Serializable {
    @SerializedName("AiSongDetail")
    public AiSongDetail aiSongDetail;
    /**
     * Only FailureReason is marked Nullable. Status and Progress are primitive longs and read 0
     * when their keys are missing.
     */
    @SerializedName("FailureReason")
    @Nullable
    public FailureReason failureReason;
    private static Class fieldTypeClassRef;
    @SerializedName("Progress")
    public long progress;
    private static final long serialVersionUID = 0;
    @SerializedName("Status")
    public long status;
    @SerializedName("TaskId")
    public String taskId;

    static {
        AiQuerySongData.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
