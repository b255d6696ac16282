package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import serialization.FieldAlias;

@RpcKeep
public class StyleListResponse implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * ret reads 0 if unset. data, a StyleListData, stays null until filled.
	 */
	public long ret; 

	@FieldAlias("request_id")
	public String requestId; 

	public String debug; 

	@FieldAlias("sub_ret")
	public String subRet; 

	public String msg; 

	public StyleListData data;

	public Extra extra;

}
