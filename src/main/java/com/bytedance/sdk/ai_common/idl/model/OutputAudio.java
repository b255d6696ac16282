/*
 * Describes output audio by codec, voice_id and speech_rate, with nested OpusConfig and PcmConfig
 * blocks. Every field is boxed and Nullable. Nothing here checks that the nested config matches
 * codec, or that only one block is set.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class OutputAudio implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @Nullable
   public String codec;
   @SerializedName("opus_config")
   @Nullable
   public OpusConfig opusConfig;
   @SerializedName("pcm_config")
   @Nullable
   public PcmConfig pcmConfig;
   @SerializedName("speech_rate")
   @Nullable
   public Integer speechRate;
   @SerializedName("voice_id")
   @Nullable
   public String voiceId;
}
