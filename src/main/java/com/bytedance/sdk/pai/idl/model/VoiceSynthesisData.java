/*
 * Holds one synthesized audio chunk: its sequence number, the duration and addition strings, and
 * the audio bytes as Base64 text.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class VoiceSynthesisData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public long sequence;
    public String duration;
    public String addition;
    /**
     * This field holds Base64 text, so decode it to get the raw bytes.
     */
    @SerializedName("binary_data_base64")
    public String binaryDataBase64;
}
