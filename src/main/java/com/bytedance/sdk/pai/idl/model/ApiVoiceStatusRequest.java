/*
 * Request for one voice's status, naming the user by uid and the voice by speakerId, which Gson
 * writes under the capitalised keys Uid and SpeakerId.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiVoiceStatusRequest implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    @SerializedName("Uid")
    public long uid;
    @SerializedName("SpeakerId")
    public String speakerId;
}
