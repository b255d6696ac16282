/*
 * Song generation task handle: the task id under the same TaskId key that AiApiQuerySongRequest
 * sends, and the predicted wait time as a long.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Ai创作歌曲 data
 *
 */
@RpcKeep
public class AiApiGenSongData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    /**
     * 任务 Id
     */
    @SerializedName("TaskId")
    public String taskId;

    /**
     * 预期等待时长
     */
    @SerializedName("PredictedWaitTime")
    public long predictedWaitTime;
}
