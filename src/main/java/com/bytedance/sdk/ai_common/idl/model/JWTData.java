/*
 * Holds a token string, its expire_in value and an optional BotOnlineInfo. expireIn is a primitive
 * long, so it reads 0 when unset; jwttoken has no alias and uses its field name as key.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class JWTData implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("bot_info")
   @Nullable
   public BotOnlineInfo botInfo;
   @SerializedName("expire_in")
   public long expireIn;
   public String jwttoken;
}
