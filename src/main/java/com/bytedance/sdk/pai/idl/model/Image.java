/*
 * width and height are primitive longs that read 0 when unset, so a consumer cannot tell a missing
 * size from a zero one. url starts null.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture of an ad's material (MaterialMeta.image / imageList).
 */
@RpcKeep
public class Image implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    public String url;
    public long width;
    public long height;
}
