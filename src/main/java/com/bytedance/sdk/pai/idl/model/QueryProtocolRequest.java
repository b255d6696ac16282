/*
 * Asks for protocols of the given types. All types travel together in the single string
 * protocolTypes under the key protocol_types.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class QueryProtocolRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("protocol_types")
	public String protocolTypes; 

}
