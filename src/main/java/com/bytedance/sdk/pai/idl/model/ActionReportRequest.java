/*
 * Request body for reporting a user action. os_name maps to osName, while action and params keep
 * their field names in JSON. All three are nullable strings.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 行为上报请求类
 *
 */
@RpcKeep
public class ActionReportRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("os_name")
    @Nullable
    public String osName;

    @Nullable
    public String action;

    @Nullable
    public String params;
}
