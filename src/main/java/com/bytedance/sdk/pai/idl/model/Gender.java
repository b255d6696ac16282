/*
 * Gson writes Male as "1" and Female as "2", not as the constant names.
 */
package com.bytedance.sdk.pai.idl.model;

import com.google.gson.annotations.SerializedName;

/**
 * The voice gender of a song or lyrics request.
 */
public enum Gender {
    @SerializedName("1") Male,
    @SerializedName("2") Female
}
