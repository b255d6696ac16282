/*
 * Holds both a list of urls and a single url, and nothing here says which one is filled, so a
 * reader should check both. event names the event that triggers the call.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tracking URL of an ad's material, called when its event happens.
 */
@RpcKeep
public class TrackingEvent implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    public String event;
    public java.util.List<String> urls;
    public String url;
}
