/*
 * Poll request carrying a single TaskId, the same key that AiGenSongData returns.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiQuerySongRequest implements Serializable {
    private static Class fieldTypeClassRef;
    private static final long serialVersionUID = 0;
    /**
     * Left null if never set; nothing in this class checks it.
     */
    @SerializedName("TaskId")
    public String taskId;

    static {
        AiQuerySongRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
