package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * App 描述整个App的信息，如包名，版本等
 * </pre>
 *
 */
@RpcKeep
public class App implements Serializable {

    /**
     * Kept at 0 so serialized instances stay readable while fields remain compatible.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Holds a reference to e so that class is loaded with this model.
     */
    private static Class fieldTypeClassRef = e.class;

    /**
     * <pre>
     * app版本号
     * </pre>
     */
    @Nullable
    public String version;

    /**
     * <pre>
     * 是否是付费版
     * </pre>
     */
    @SerializedName("is_paid_app")
    @Nullable
    public Boolean isPaidApp;

    /**
     * <pre>
     * app包名
     * </pre>
     */
    @SerializedName("package_name")
    public String packageName;

    /**
     * <pre>
     * app的签名
     * </pre>
     */
    @SerializedName("apk_sign")
    public String apkSign;

    /**
     * <pre>
     * app geo信息
     * </pre>
     */
    @Nullable
    public Geo geo;

    /**
     * <pre>
     * &lt;Optional&gt;
     * </pre>
     */
    @SerializedName("personal_ads_type")
    @Nullable
    public Integer personalAdsType;

}
