/*
 * Face swap input: source images as base64 strings or URLs, optional numeric tuning values, a logo
 * block, a request key and a return_url flag.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiFaceSwapRequest implements Serializable {
    @SerializedName("binary_data_base64")
    @Nullable
    public List<String> binaryDataBase64;
    private static Class fieldTypeClassRef;
    /**
     * The boxed Double and Boolean fields stay null when unset. Gson's default writer omits nulls,
     * so the service receives no key at all rather than 0 or false.
     */
    @Nullable
    public Double gpen;
    @SerializedName("image_urls")
    @Nullable
    public List<String> imageUrls;
    @SerializedName("keep_glass")
    @Nullable
    public Boolean keepGlass;
    @SerializedName("logo_info")
    @Nullable
    public LogoInfo logoInfo;
    @SerializedName("req_key")
    @Nullable
    public String reqKey;
    @SerializedName("return_url")
    @Nullable
    public Boolean returnUrl;
    private static final long serialVersionUID = 0;
    @Nullable
    public Double skin;

    static {
        AiFaceSwapRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
