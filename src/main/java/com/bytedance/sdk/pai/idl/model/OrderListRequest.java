/*
 * Gson-mapped paging request: page and num are boxed Longs that stay null when unset and, with
 * Gson's defaults, are not sent, while order_types is a single String.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class OrderListRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @Nullable
    public Long page;

    @Nullable
    public Long num;

    @SerializedName(value = "order_types")
    public String orderTypes;
}
