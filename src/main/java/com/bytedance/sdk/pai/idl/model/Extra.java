/*
 * Gson-mapped extra block holding an ab_config string and a serverTime long; serverTime has no
 * @SerializedName, so its JSON key is the field name itself.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Extra implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName(value = "ab_config")
    public String abConfig;

    public long serverTime;
}
