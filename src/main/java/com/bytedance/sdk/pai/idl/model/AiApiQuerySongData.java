package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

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
    @c("TaskId")
    public String taskId;
    /**
     * 任务状态
     */
    @c("Status")
    public String status;
    /**
     * 进度
     */
    @c("Progress")
    public long progress;
    /**
     * 歌曲详情
     */
    @c("AiSongDetail")
    public AiSongDetail aiSongDetail;
}
