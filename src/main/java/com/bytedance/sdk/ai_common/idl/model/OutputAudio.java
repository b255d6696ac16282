package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Output audio settings; the opus and pcm sub-configs are separate nullable objects, and all
 * fields may be null.
 */
@RpcKeep
public class OutputAudio implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @Nullable
   public String codec;
   @FieldAlias("opus_config")
   @Nullable
   public OpusConfig opusConfig;
   @FieldAlias("pcm_config")
   @Nullable
   public PcmConfig pcmConfig;
   @FieldAlias("speech_rate")
   @Nullable
   public Integer speechRate;
   @FieldAlias("voice_id")
   @Nullable
   public String voiceId;
}
