package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import serialization.FieldAlias;

@RpcKeep
public class QueryOrderData implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * A byte, so only -128 to 127 fit. The enum form is kept separately under trade_status_enum.
	 */
	@FieldAlias("trade_status")
	public byte tradeStatus; 

	@FieldAlias("trade_status_enum")
	public TradeStatus tradeStatusEnum; 

	@FieldAlias("trade_no")
	public String tradeNo; 

}
