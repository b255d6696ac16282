/*
 * Gson-serialized RPC model for one accepted creative size. creative_type, width and height map to
 * int fields, which stay 0 when their key is absent.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * AcceptedSize
 *
 */
@RpcKeep
public class AcceptedSize implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("creative_type")
    public int creativeType;

    public int height;

    public int width;
}
