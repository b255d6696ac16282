/*
 * Usage counts for one chat, read from ChatObject's usage: input, output and token counts as
 * longs, each 0 when its key is missing.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeUsage implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("input_count")
    public long inputCount;
    @SerializedName("output_count")
    public long outputCount;
    @SerializedName("token_count")
    public long tokenCount;
}
