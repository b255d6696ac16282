/*
 * Describes an uploaded file by its file_id, file_name, a bytes count and a created_at time;
 * CozeUploadFileResponse returns it as data.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeUploadFileData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    /**
     * Both numbers are long, so a missing key reads as 0.
     */
    public long bytes;
    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("file_id")
    public String fileId;
    @SerializedName("file_name")
    public String fileName;
}
