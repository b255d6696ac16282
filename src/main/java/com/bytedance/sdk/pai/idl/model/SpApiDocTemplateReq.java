/*
 * Carries only the free-form extra string. One request type serves both websocket routes, so
 * anything specific to a route has to travel inside extra.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The handshake request of the websocket routes (voice asr / stream synthesis).
 */
@RpcKeep
public class SpApiDocTemplateReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    public String extra;
}
