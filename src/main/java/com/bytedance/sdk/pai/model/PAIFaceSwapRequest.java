/*
 * Immutable request value whose constructor stores both lists and the flag as given, without
 * copying or checking them, so later changes to a caller's list show through the getters.
 * returnUrl is a Boolean, so it may be null as well as true or false.
 */
package com.bytedance.sdk.pai.model;

import java.util.List;

/**
 * A face swap: the images as Base64 (a data:image/...;base64, prefix is allowed; at most 5 MiB
 * each and 8 MiB together) or as URLs, and whether the result comes back as URLs.
 */
public class PAIFaceSwapRequest {
    private final List<String> binaryDataBase64;
    private final List<String> imageUrls;
    private final Boolean returnUrl;

    public PAIFaceSwapRequest(List<String> binaryDataBase64, List<String> imageUrls, Boolean returnUrl) {
        this.binaryDataBase64 = binaryDataBase64;
        this.imageUrls = imageUrls;
        this.returnUrl = returnUrl;
    }

    public List<String> getBinaryDataBase64() {
        return binaryDataBase64;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public Boolean getReturnUrl() {
        return returnUrl;
    }
}
