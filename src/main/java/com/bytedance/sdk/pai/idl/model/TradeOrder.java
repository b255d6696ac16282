package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import serialize.FieldAlias;

/**
 * Wire model for one trade order. Field names on the wire come from each FieldAlias, not from the
 * Java names.
 */
@RpcKeep
public class TradeOrder implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @FieldAlias("site_id")
    public long siteId;
    @FieldAlias("trade_no")
    public String tradeNo;
    @FieldAlias("out_trade_no")
    public String outTradeNo;
    @FieldAlias("trade_status")
    public TradeStatus tradeStatus;
    @FieldAlias("media_uid")
    public String mediaUID;
    @FieldAlias("trade_time")
    public long tradeTime;
    @FieldAlias("trade_name")
    public String tradeName;
    @FieldAlias("trade_desc")
    public String tradeDesc;
    /**
     * Combo and shortplay carry no alias and are marked nullable, so either may be absent from a
     * decoded order.
     */
    @Nullable
    public ComboInstance combo;
    @Nullable
    public Shortplay shortplay;
}
