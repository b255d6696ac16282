/*
 * One ad with its id, a numeric price alongside a string auction_price, the MaterialMeta creative
 * and an optional deal id, serialized under snake_case names where annotated.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 广告信息
 */
@RpcKeep
public class Ad implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("ad_id")
    public String adId;

    public long price;

    @SerializedName("auction_price")
    public String auctionPrice;

    public MaterialMeta creative;

    @Nullable
    public String dealid;
}
