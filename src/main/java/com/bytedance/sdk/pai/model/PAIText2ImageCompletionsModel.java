/*
 * Holds a text-to-image result that Gson fills from return_url, binary_data_base_64 and usage.
 * Generated images come as URL strings and as Base64 strings.
 */
package com.bytedance.sdk.pai.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PAIText2ImageCompletionsModel {

    /**
     * The JSON key differs from the field name, so parsing depends on this annotation and not on
     * the field's name.
     */
    @SerializedName("return_url")
    List<String> imageUrls;

    @SerializedName("binary_data_base_64")
    List<String> binaryDataBase64;

    @SerializedName("usage")
    PAIUsage usage;

    public List<String> getBinaryDataBase64() {
        return binaryDataBase64;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public PAIUsage getUsage() {
        return usage;
    }

    public void setBinaryDataBase64(List<String> binaryDataBase64) {
        this.binaryDataBase64 = binaryDataBase64;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setUsage(PAIUsage usage) {
        this.usage = usage;
    }
}
