/*
 * Ad types with their numeric codes. @SerializedName makes Gson read and write each constant as
 * the string of its code, and findByValue maps an int code back to its constant.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

/**
 * 广告类型
 */
@RpcKeep
public enum Adtype {
    @SerializedName("1")
    Banner(1),
    @SerializedName("2")
    Interstitial(2),
    @SerializedName("3")
    Splash(3),
    @SerializedName("5")
    Feed(5),
    @SerializedName("8")
    RewardedVideo(8),
    @SerializedName("9")
    ImmersiveDraw(9),
    ;

    private final int value;

    Adtype(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes missing from this switch, such as 4, 6 or 7, return null. For example, findByValue(4)
     * is null, so callers must handle a null result.
     */
    public static Adtype findByValue(int value) {
        switch (value) {
            case 1:
                return Banner;
            case 2:
                return Interstitial;
            case 3:
                return Splash;
            case 5:
                return Feed;
            case 8:
                return RewardedVideo;
            case 9:
                return ImmersiveDraw;
            default:
                return null;
        }
    }
}
