package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import serialization.FieldAlias;

@RpcKeep
public class Protocol implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@FieldAlias("protocol_id")
	public long protocolId; 

	@FieldAlias("protocol_name")
	public String protocolName; 

	@FieldAlias("protocol_type")
	public ProtocolType protocolType; 

	/**
	 * Primitive, so it reads false when never set. An unset flag and an unsigned protocol look
	 * alike.
	 */
	@FieldAlias("is_signed_protocol")
	public boolean isSignedProtocol; 

	@FieldAlias("protocol_url")
	public String protocolUrl; 

}
