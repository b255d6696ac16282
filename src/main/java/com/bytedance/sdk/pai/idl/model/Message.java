/*
 * role and content are free strings. Nothing here checks the role's value or gives either field a
 * default, so both start null.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One chat message of a chat/completions request or a choice of its reply.
 */
@RpcKeep
public class Message implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    public String role;
    public String content;
}
