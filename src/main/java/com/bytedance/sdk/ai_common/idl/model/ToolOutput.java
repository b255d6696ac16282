/*
 * Pairs an output string with a tool_call_id string. output has no alias and is keyed by its own
 * field name.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ToolOutput implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   public String output;
   @SerializedName("tool_call_id")
   public String toolCallId;
}
