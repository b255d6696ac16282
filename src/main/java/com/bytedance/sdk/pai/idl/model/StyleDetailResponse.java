/*
 * Reply for a single style's details. It holds the usual status fields and Extra, with the Style
 * record itself in data.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class StyleDetailResponse implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	public long ret; 

	@SerializedName("request_id")
	public String requestId; 

	public String debug; 

	@SerializedName("sub_ret")
	public String subRet; 

	public String msg; 

	/**
	 * Null when the reply has no data key.
	 */
	public Style data;

	public Extra extra;

}
