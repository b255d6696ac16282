/*
 * Describes a plugin by id, name, description, icon URL and its list of PluginAPIInfo entries.
 * plugin_id, icon_url and api_info_list come from aliases, while name and description use their
 * field names.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class PluginInfo implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("api_info_list")
   public List<PluginAPIInfo> apiInfoList;
   public String description;
   @SerializedName("icon_url")
   public String iconUrl;
   public String name;
   @SerializedName("plugin_id")
   public String pluginId;
}
