/*
 * A plain serializable pair of public strings, the knowledge base's id and name, both null until
 * assigned.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

/**
 * One knowledge base a bot uses.
 */
@RpcKeep
public class KnowledgeInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public String id;
    public String name;
}
