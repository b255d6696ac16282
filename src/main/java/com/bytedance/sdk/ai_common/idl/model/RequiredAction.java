/*
 * Pairs a type string with a SubmitToolOutputs block. type is plain text rather than an enum, so
 * any value passes through unchecked.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class RequiredAction implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("submit_tool_outputs")
   public SubmitToolOutputs submitToolOutputs;
   public String type;
}
