/*
 * A serializable holder with a single public string; logid stays null until it is assigned, so
 * readers must allow for null.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

/**
 * The detail block of a speech websocket event: the server's log id of the exchange.
 */
@RpcKeep
public class CozeDetail implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public String logid;
}
