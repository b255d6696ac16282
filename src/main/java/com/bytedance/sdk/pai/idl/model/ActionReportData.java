/*
 * Data part of an action report response, with lock_ad_num mapped to lockAdNum. It is a boxed
 * Long, so a missing value stays null rather than 0.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 行为上报data类
 *
 */
@RpcKeep
public class ActionReportData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("lock_ad_num")
    @Nullable
    public Long lockAdNum;
}
