/*
 * Gson-mapped reply: each field is filled from the JSON key named in its SerializedName, and the
 * getters return the values as parsed, null when the key is absent.
 */
package com.bytedance.sdk.pai.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The result of a face swap: the images as Base64 or as URLs, and the usage.
 */
public class PAIFaceSwapImageModel {
    @SerializedName("binary_data_base64")
    List<String> binaryDataBase64;
    @SerializedName("image_urls")
    List<String> imageUrls;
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
}
