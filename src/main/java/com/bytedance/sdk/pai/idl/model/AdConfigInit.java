package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * 广告配置初始化信息
 */
@RpcKeep
public class AdConfigInit implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @c("app_id")
    public String appId;

    public String partner;

    @c("realization_type")
    public RealizationType realizationType;

    /**
     * Several secret keys are sent in plain fields of this payload.
     */
    @c("secure_key")
    public String secureKey;

    @c("secure_key_d")
    public String secureKeyD;

    @c("server_secret_key")
    public String serverSecretKey;

    @c("site_id")
    public String siteId;

    @c("site_name")
    public String siteName;
}
