/*
 * Request body holding only a bot identifier, sent under the key bot_id; the class does no checks,
 * so botId may be null or empty.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class GetBotOnlineInfoRequest implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("bot_id")
   public String botId;
}
