/*
 * Ad configuration for init: the app id, site id and site name, the partner, the RealizationType
 * and three key strings. Every field except partner is renamed to its snake_case JSON key.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 广告配置初始化信息
 */
@RpcKeep
public class AdConfigInit implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("app_id")
    public String appId;

    public String partner;

    @SerializedName("realization_type")
    public RealizationType realizationType;

    @SerializedName("secure_key")
    public String secureKey;

    @SerializedName("secure_key_d")
    public String secureKeyD;

    @SerializedName("server_secret_key")
    public String serverSecretKey;

    @SerializedName("site_id")
    public String siteId;

    @SerializedName("site_name")
    public String siteName;
}
