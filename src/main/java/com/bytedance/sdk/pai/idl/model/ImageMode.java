/*
 * Enum of creative image and video layouts whose JSON form is the code as a digit string; the
 * codes are sparse, 2 to 5 and then 15.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ImageMode {
    @SerializedName("2")
    SMALL_IMAGE(2),

    @SerializedName("3")
    BIG_IMAGE(3),

    @SerializedName("4")
    IMAGE_GROUP(4),

    @SerializedName("5")
    HORIZONTAL_VIDEO(5),

    @SerializedName("15")
    VERTICAL_VIDEO(15);

    private final int value;

    private ImageMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Switch with gaps: findByValue(15) gives VERTICAL_VIDEO, but 0, 1 and every code from 6 to 14
     * give null, so callers must check the result.
     */
    public static ImageMode findByValue(int value) {
        switch (value) {
            case 2:
                return SMALL_IMAGE;
            case 3:
                return BIG_IMAGE;
            case 4:
                return IMAGE_GROUP;
            case 5:
                return HORIZONTAL_VIDEO;
            case 15:
                return VERTICAL_VIDEO;
            default:
                return null;
        }
    }
}
