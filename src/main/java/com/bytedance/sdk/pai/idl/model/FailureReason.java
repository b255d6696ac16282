package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * Code and message are PascalCase keys and both are strings, so a code is never numeric.
 */
@RpcKeep
public class FailureReason implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @c(value = "Code")
    public String code;

    @c(value = "Message")
    public String message;
}
