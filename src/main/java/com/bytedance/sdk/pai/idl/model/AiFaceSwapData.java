package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;

import serialization.FieldAlias;

/**
 * Face swap result; images may come back as base64 strings or as URLs.
 */
@RpcKeep
public class AiFaceSwapData implements Serializable {
    @FieldAlias("binary_data_base64")
    public List<String> binaryDataBase64;
    private static Class fieldTypeClassRef;
    @FieldAlias("image_urls")
    public List<String> imageUrls;
    private static final long serialVersionUID = 0;
    public Usage usage;

    static {
        AiFaceSwapData.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
