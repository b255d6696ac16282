/*
 * Gson-mapped login request whose fields are all @Nullable Strings or a boxed Boolean, so a caller
 * sets only the values it has and leaves the rest null.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class LoginRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @Nullable
    public String uuid;

    @Nullable
    @SerializedName(value = "uuid_type")
    public String uuidType;

    /**
     * The Java name siteId maps to the all-lowercase key siteid, not site_id.
     */
    @Nullable
    @SerializedName(value = "siteid")
    public String siteId;

    @Nullable
    @SerializedName(value = "vod_version")
    public String vODVersion;

    @Nullable
    @SerializedName(value = "sdk_version")
    public String sDKVersion;

    @Nullable
    @SerializedName(value = "ouid_params")
    public String ouidParams;

    @Nullable
    @SerializedName(value = "dev_log_aid")
    public String devLogAid;

    /**
     * Boolean rather than boolean, so an unset flag stays null and, with Gson's default settings,
     * is left out of the JSON instead of being sent as false.
     */
    @Nullable
    @SerializedName(value = "need_bind_user_right")
    public Boolean needBindUserRight;

    @Nullable
    @SerializedName(value = "origin_type")
    public String originType;
}
