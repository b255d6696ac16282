/*
 * Describes a tool call with plain id and type strings and a nested CozeFunction keyed
 * coze_function. Nothing checks that id or type is set.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ToolCalls implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("coze_function")
   public CozeFunction cozeFunction;
   public String id;
   public String type;
}
