/*
 * code is a primitive long, so an error whose code was never set reads 0. msg stays null until
 * assigned.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

/**
 * The error of a failed chat.
 */
@RpcKeep
public class LastError implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public long code;
    public String msg;
}
