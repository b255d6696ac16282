/*
 * One entry of a list of choices: its index, a Message object and the finish_reason string.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Choice implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    public long index;

    public Message message;

    @SerializedName("finish_reason")
    public String finishReason;

}
