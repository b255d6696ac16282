/*
 * Status of a song generation task: the task id, a status string, a numeric progress and the
 * AiSongDetail, each under its capitalized JSON key. Progress is a long and reads 0 when the key
 * is missing.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * AiApiQuerySongData
 *
 */
@RpcKeep
public class AiApiQuerySongData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    /**
     * 任务ID
     */
    @SerializedName("TaskId")
    public String taskId;
    /**
     * 任务状态
     */
    @SerializedName("Status")
    public String status;
    /**
     * 进度
     */
    @SerializedName("Progress")
    public long progress;
    /**
     * 歌曲详情
     */
    @SerializedName("AiSongDetail")
    public AiSongDetail aiSongDetail;
}
