/*
 * Face swap result: generated images as base64 strings or as URLs, plus usage figures.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiFaceSwapData implements Serializable {
    /**
     * Either list stays null when its key is missing from the JSON, so callers should check both
     * for null.
     */
    @SerializedName("binary_data_base64")
    public List<String> binaryDataBase64;
    private static Class fieldTypeClassRef;
    @SerializedName("image_urls")
    public List<String> imageUrls;
    private static final long serialVersionUID = 0;
    public Usage usage;

    static {
        AiFaceSwapData.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
