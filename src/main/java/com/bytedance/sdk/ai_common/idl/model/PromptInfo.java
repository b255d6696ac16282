/*
 * Wraps the persona prompt as a single public string, so it can be sent or received as its own
 * serialized object.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

/**
 * A bot's persona prompt.
 */
@RpcKeep
public class PromptInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public String prompt;
}
