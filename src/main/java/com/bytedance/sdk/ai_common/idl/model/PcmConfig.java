/*
 * Holds only a sample rate, nested under OutputAudio.pcmConfig and keyed sample_rate. It is a
 * Nullable Integer, while InputAudio keeps its sample rate as a Long.
 */
package com.bytedance.sdk.ai_common.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class PcmConfig implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("sample_rate")
   @Nullable
   public Integer sampleRate;
}
