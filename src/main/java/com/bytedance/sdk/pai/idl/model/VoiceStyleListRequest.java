/*
 * Requests a page of voice styles with optional filters.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class VoiceStyleListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * page and pageSize are boxed Long, so an unset value stays null instead of defaulting to 0.
     * All five fields are nullable.
     */
    @Nullable
    public Long page;
    @SerializedName("page_size")
    @Nullable
    public Long pageSize;
    @Nullable
    public String age;
    @Nullable
    public String gender;
    @Nullable
    public String extra;
}
