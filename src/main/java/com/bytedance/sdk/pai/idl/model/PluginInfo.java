/*
 * Describes one plugin by id, name, description and icon, plus the PluginAPIInfo records for its
 * APIs. Gson maps the camel-case fields to the snake_case keys named in their annotations.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class PluginInfo implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("plugin_id")
	public String pluginId; 

	public String name; 

	public String description; 

	@SerializedName("icon_url")
	public String iconUrl; 

	/**
	 * Gson leaves this null, not empty, when api_info_list is absent, so check it before
	 * iterating.
	 */
	@SerializedName("api_info_list")
	public List<PluginAPIInfo> apiInfoList;


}
