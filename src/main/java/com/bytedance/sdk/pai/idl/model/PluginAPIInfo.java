package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Unset fields stay null. Only apiId is read and written under an alias, api_id.
 */
@RpcKeep
public class PluginAPIInfo implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@FieldAlias("api_id")
	public String apiId; 

	public String name; 

	public String description; 

}
