/*
 * Creative material type, with codes 2 for image, 5 for video and 7 for no material. Gson reads
 * and writes each constant as its matching string.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * 素材类型
 * </pre>
 *
 */
@RpcKeep
public enum CreativeType {
    @SerializedName("2")
    IMAGE(2), // 图片
    @SerializedName("5")
    VIDEO(5), // 视频
    @SerializedName("7")
    NO_MATERIAL(7), // 无素材
    ;
    private final int value;

    CreativeType(int value) {
        this.value = value;
    }

    /**
     * The codes are not contiguous, so only 2, 5 and 7 map to constants, for example 5 gives
     * VIDEO. Any other number, such as 3, returns null.
     */
    public static CreativeType findByValue(int value) {
        switch (value) {
            case 7:
                return NO_MATERIAL;
            case 5:
                return VIDEO;
            case 2:
                return IMAGE;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
