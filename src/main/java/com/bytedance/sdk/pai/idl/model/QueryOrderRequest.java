/*
 * Lookup parameters for a single order, keyed by trade number.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class QueryOrderRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * Marked nullable, so the request can be built with tradeNo unset.
	 */
	@SerializedName("trade_no")
	@Nullable
	public String tradeNo; 

}
