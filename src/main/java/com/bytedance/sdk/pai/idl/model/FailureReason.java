/*
 * Gson-mapped pair of code and message read from the capitalised keys Code and Message; code is a
 * String, so non-numeric codes are kept as sent.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class FailureReason implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName(value = "Code")
    public String code;

    @SerializedName(value = "Message")
    public String message;
}
