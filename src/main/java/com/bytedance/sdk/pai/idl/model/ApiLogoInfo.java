/*
 * Gson writes addLogo and logoTextContent under add_logo and logo_text_content; the other fields
 * keep their names. The primitive fields default to false, 0 and 0.0, so Gson always sends them.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logo an openapi text2image request asks to be put on the picture.
 */
@RpcKeep
public class ApiLogoInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    @SerializedName("add_logo")
    public boolean addLogo;
    public long position;
    public long language;
    public double opacity;
    @SerializedName("logo_text_content")
    public String logoTextContent;
}
