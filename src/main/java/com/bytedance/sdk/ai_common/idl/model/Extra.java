package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Wire model; field names map to snake_case keys through SerializedName, so renaming a Java field
 * without its alias changes nothing on the wire.
 */
@RpcKeep
public class Extra implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("ab_config")
   public String abConfig;
   public long serverTime;
}
