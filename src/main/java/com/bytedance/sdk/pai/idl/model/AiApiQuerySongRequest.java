/*
 * Query for a song generation task: the user id and the task id, under the capitalized keys Uid
 * and TaskId, the same TaskId key that AiApiGenSongData carries.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * AiApiQuerySongRequest
 *
 */
@RpcKeep
public class AiApiQuerySongRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("Uid")
    public long uid;

    /**
     * task id
     */
    @SerializedName("TaskId")
    public String taskId;
}
