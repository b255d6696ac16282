/*
 * arguments holds the call's argument JSON as raw text, not a parsed object, so a reader must
 * parse it before use. Both fields start null.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

/**
 * The function of a tool call: its name and JSON arguments.
 */
@RpcKeep
public class CozeFunction implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public String arguments;
    public String name;
}
