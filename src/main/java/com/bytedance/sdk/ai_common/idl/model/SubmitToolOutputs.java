/*
 * Bundles a ToolCalls object keyed tool_calls with a tool_output string. Despite the plural name,
 * toolCalls holds one object, not a list.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class SubmitToolOutputs implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("tool_calls")
   public ToolCalls toolCalls;
   @SerializedName("tool_output")
   public String toolOutput;
}
