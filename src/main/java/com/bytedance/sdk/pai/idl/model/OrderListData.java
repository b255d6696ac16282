/*
 * Gson-mapped page of TradeOrder entries with a total count and a hasMore flag read from has_more;
 * hasMore is primitive, so absence reads as false.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class OrderListData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    public long total;

    public java.util.List<TradeOrder> list;

    @SerializedName(value = "has_more")
    public boolean hasMore;
}
