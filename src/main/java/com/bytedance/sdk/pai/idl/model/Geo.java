/*
 * lat and lon are primitive doubles, so an unset position reads 0.0, 0.0 rather than being absent.
 * city is a free string that starts null.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where the device is, as an ad request sends it (App.geo).
 */
@RpcKeep
public class Geo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    public double lat;
    public double lon;
    public String city;
}
