/*
 * Result of an order lookup, giving the trade number and its status.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class QueryOrderData implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * The status comes in two fields: tradeStatus as a raw byte and tradeStatusEnum as a
	 * TradeStatus read from its own key. Nothing here keeps the two in step.
	 */
	@SerializedName("trade_status")
	public byte tradeStatus; 

	@SerializedName("trade_status_enum")
	public TradeStatus tradeStatusEnum; 

	@SerializedName("trade_no")
	public String tradeNo; 

}
