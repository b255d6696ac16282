/*
 * Text-to-image result: images as base64 strings, a return_url list and usage figures.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiText2ImageData implements Serializable {
    @SerializedName("binary_data_base64")
    public List<String> binaryDataBase64;
    private static Class fieldTypeClassRef;
    private static final long serialVersionUID = 0;
    /**
     * Here return_url is a list of strings, while on ApiText2ImageRequest the same key is a
     * boolean.
     */
    @SerializedName("return_url")
    public List<String> returnUrl;
    public Usage usage;

    static {
        ApiText2ImageData.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
