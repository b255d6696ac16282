/*
 * Describes one protocol by numeric id, name, type, signed flag and URL. Each field is read from
 * the snake_case key given in its annotation.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Protocol implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("protocol_id")
	public long protocolId; 

	@SerializedName("protocol_name")
	public String protocolName; 

	/**
	 * Gson decodes this from the constant's string code, so "2" becomes ProtocolType_Member. A
	 * code with no matching constant leaves the field null.
	 */
	@SerializedName("protocol_type")
	public ProtocolType protocolType; 

	/**
	 * Primitive boolean, so a missing is_signed_protocol key reads as false.
	 */
	@SerializedName("is_signed_protocol")
	public boolean isSignedProtocol; 

	@SerializedName("protocol_url")
	public String protocolUrl; 

}
