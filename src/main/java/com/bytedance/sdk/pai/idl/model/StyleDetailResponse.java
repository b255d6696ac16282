package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import serialization.FieldAlias;

@RpcKeep
public class StyleDetailResponse implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	public long ret; 

	@FieldAlias("request_id")
	public String requestId; 

	public String debug; 

	@FieldAlias("sub_ret")
	public String subRet; 

	public String msg; 

	/**
	 * A single Style, not a list, and null until filled. ret reads 0 if unset.
	 */
	public Style data;

	public Extra extra;

}
