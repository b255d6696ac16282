package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import serialization.FieldAlias;

@RpcKeep
public class SignProtocolRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * One String under protocol_ids, not a list.
	 */
	@FieldAlias("protocol_ids")
	public String protocolIDs; 

}
