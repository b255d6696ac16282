/*
 * One entry of PluginInfo.apiInfoList: an id keyed api_id, plus name and description. Those two
 * have no alias and use their field names as keys.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class PluginAPIInfo implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("api_id")
   public String apiId;
   public String description;
   public String name;
}
