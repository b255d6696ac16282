/*
 * Carries one numeric value under the capitalized key State; as a primitive long it reads 0 when
 * unset.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class FavoriteData implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("State")
   public long state;
}
