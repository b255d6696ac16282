/*
 * Gson-mapped logo settings: opacity is a String, position and language are primitive longs that
 * read as 0 when absent, and addLogo is a boxed Boolean whose null means unset.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class LogoInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    public String opacity;

    public long position;

    public long language;

    @Nullable
    @SerializedName(value = "logo_text_content")
    public String logoTextContent;

    @Nullable
    @SerializedName(value = "add_logo")
    public Boolean addLogo;
}
