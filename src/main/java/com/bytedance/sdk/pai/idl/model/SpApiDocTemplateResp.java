package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import serialization.FieldAlias;

@RpcKeep
public class SpApiDocTemplateResp implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * Same fields as the other responses, but with capitalized aliases such as Ret and RequestId,
	 * and no data field.
	 */
	@FieldAlias("Ret")
	public long ret; 

	@FieldAlias("RequestId")
	public String requestId; 

	@FieldAlias("Debug")
	public String debug; 

	@FieldAlias("SubRet")
	public String subRet; 

	@FieldAlias("Msg")
	public String msg; 

	@FieldAlias("Extra")
	public Extra extra;

}
