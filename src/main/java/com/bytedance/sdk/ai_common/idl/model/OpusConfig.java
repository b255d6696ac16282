/*
 * Settings nested under OutputAudio.opusConfig: a bitrate, a frame size in milliseconds as a
 * Double and a use_cbr flag. All three are boxed and Nullable, so null means unset rather than
 * zero or false.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class OpusConfig implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @Nullable
   public Integer bitrate;
   @SerializedName("frame_size_ms")
   @Nullable
   public Double frameSizeMs;
   @SerializedName("use_cbr")
   @Nullable
   public Boolean useCbr;
}
