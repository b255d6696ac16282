/*
 * Text-to-image request: a prompt, size, seed, step count, scale and strength, optional input
 * images as base64, a logo block and a return_url flag.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiText2ImageRequest implements Serializable {
    @SerializedName("binary_data_base64")
    public List<String> binaryDataBase64;
    @SerializedName("ddim_steps")
    public long ddimSteps;
    private static Class fieldTypeClassRef;
    public String extra;
    /**
     * Every number and flag is primitive, so unset width, height, seed, steps, scale and strength
     * are sent as 0, and return_url as false.
     */
    public long height;
    @SerializedName("logo_info")
    public ApiLogoInfo logoInfo;
    public String prompt;
    @SerializedName("return_url")
    public boolean returnUrl;
    private static final long serialVersionUID = 0;
    public double scale;
    public long seed;
    public double strength;
    public long uid;
    public long width;

    static {
        ApiText2ImageRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
