/*
 * Reply to a song generation request: a task id and a predicted wait time.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiGenSongData implements Serializable {
    private static Class fieldTypeClassRef;
    @SerializedName("PredictedWaitTime")
    public long predictedWaitTime;
    private static final long serialVersionUID = 0;
    /**
     * The same TaskId key appears on AiQuerySongRequest and AiQuerySongData. PredictedWaitTime is
     * a primitive long and reads 0 when it is absent.
     */
    @SerializedName("TaskId")
    public String taskId;

    static {
        AiGenSongData.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
