package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * Every field is nullable so any of them may be left unset.
 */
@RpcKeep
public class LoginRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @Nullable
    public String uuid;

    @Nullable
    @c(value = "uuid_type")
    public String uuidType;

    /**
     * Key is "siteid" with no underscore, unlike the other keys here.
     */
    @Nullable
    @c(value = "siteid")
    public String siteId;

    @Nullable
    @c(value = "vod_version")
    public String vODVersion;

    @Nullable
    @c(value = "sdk_version")
    public String sDKVersion;

    @Nullable
    @c(value = "ouid_params")
    public String ouidParams;

    @Nullable
    @c(value = "dev_log_aid")
    public String devLogAid;

    /**
     * Boxed Boolean, so null (unset) differs from false.
     */
    @Nullable
    @c(value = "need_bind_user_right")
    public Boolean needBindUserRight;

    @Nullable
    @c(value = "origin_type")
    public String originType;
}
