/*
 * Describes input audio by codec, format, bit depth, channel and sample rate. Each field is a
 * boxed Nullable type, so null stands for a value not set, where a primitive would read 0.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class InputAudio implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("bit_depth")
   @Nullable
   public Long bitDepth;
   @Nullable
   public Long channel;
   @Nullable
   public String codec;
   @Nullable
   public String format;
   @SerializedName("sample_rate")
   @Nullable
   public Long sampleRate;
}
