/*
 * Records token counts for one call and a price value, read from the wire under snake_case keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Usage implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("completion_tokens")
    public long completionTokens;
    @SerializedName("prompt_tokens")
    public long promptTokens;
    @SerializedName("total_tokens")
    public long totalTokens;
    /**
     * price has no SerializedName, so its wire key follows the serializer's field naming. As a
     * long it holds no fractional part.
     */
    public long price;
}
