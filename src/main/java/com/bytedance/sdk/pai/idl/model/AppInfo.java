/*
 * Describes an application for display: its name, version, developer name, list of permission
 * strings and two links, one to the privacy policy and one to a description. Each multi-word field
 * is read from a snake_case JSON key.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AppInfo implements Serializable {

    /**
     * Java serialization compares this value when reading stored objects, so changing it makes
     * earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * 开发者名称
     */
    @SerializedName("developers_name")
    public String developersName;

    /**
     * 权限列表
     */
    public List<String> permissions;

    /**
     * 应用版本号
     */
    @SerializedName("app_version")
    public String appVersion;

    /**
     * 隐私政策url
     */
    @SerializedName("privacy_policy_url")
    public String privacyPolicyUrl;

    /**
     * 应用名称
     */
    @SerializedName("app_name")
    public String appName;

    /**
     * 描述url
     */
    @SerializedName("desc_url")
    public String descUrl;

}
