/*
 * Holds one trade order as exchanged over RPC: identifiers, status, owner, trade time, name and
 * description, plus an optional combo or shortplay attachment. tradeStatus is carried as the
 * string form of a TradeStatus constant's code rather than as the constant's name.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Wire model for one trade order. Field names on the wire come from each SerializedName, not from the
 * Java names.
 */
@RpcKeep
public class TradeOrder implements Serializable {
    /**
     * Changing this value makes instances that were Java-serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("site_id")
    public long siteId;
    @SerializedName("trade_no")
    public String tradeNo;
    @SerializedName("out_trade_no")
    public String outTradeNo;
    @SerializedName("trade_status")
    public TradeStatus tradeStatus;
    @SerializedName("media_uid")
    public String mediaUID;
    @SerializedName("trade_time")
    public long tradeTime;
    @SerializedName("trade_name")
    public String tradeName;
    @SerializedName("trade_desc")
    public String tradeDesc;
    /**
     * combo and shortplay carry no SerializedName, so their wire keys follow the serializer's
     * naming of the Java field. Both are marked nullable and may be absent.
     */
    @Nullable
    public ComboInstance combo;
    @Nullable
    public Shortplay shortplay;
}
