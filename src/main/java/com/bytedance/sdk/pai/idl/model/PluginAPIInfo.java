/*
 * Plain serializable record for one API entry of a plugin, with public fields filled directly.
 * Gson maps apiId to the key api_id and matches name and description by their own names.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class PluginAPIInfo implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("api_id")
	public String apiId; 

	public String name; 

	public String description; 

}
