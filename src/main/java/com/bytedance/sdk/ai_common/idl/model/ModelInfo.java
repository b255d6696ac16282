/*
 * Pairs a model identifier with a model name, keyed model_id and model_name. Both are plain
 * strings with no checks, so either may be null or empty.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ModelInfo implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("model_id")
   public String modelId;
   @SerializedName("model_name")
   public String modelName;
}
