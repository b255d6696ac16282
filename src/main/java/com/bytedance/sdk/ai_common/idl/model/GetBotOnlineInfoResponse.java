/*
 * Response envelope with a BotOnlineInfo payload in data, status fields ret, sub_ret and msg, a
 * request_id, debug text and an Extra block. ret is a primitive long and reads 0 when unset, while
 * subRet is text.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class GetBotOnlineInfoResponse implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   public BotOnlineInfo data;
   public String debug;
   public Extra extra;
   public String msg;
   @SerializedName("request_id")
   public String requestId;
   public long ret;
   @SerializedName("sub_ret")
   public String subRet;
}
