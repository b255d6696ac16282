/*
 * Product category as an integer code from 1 to 5. Each constant stores its code in value, and
 * Gson reads and writes it as the matching string.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * 商品类型分类
 * </pre>
 *
 */
@RpcKeep
public enum ComboType {
    /**
     * There is no constant for 0, so a JSON value of "0" leaves the field null when Gson reads it.
     */
    @SerializedName("1")
    ComboType_Duration(1),
    @SerializedName("2")
    ComboType_ShortPlay(2),
    @SerializedName("3")
    ComboType_Virtual(3),
    @SerializedName("4")
    ComboType_ShortStory(4),
    @SerializedName("5")
    ComboType_StoryDuration(5),
    ;
    private final int value;

    ComboType(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for a code through a switch whose case order does not matter, for
     * example 4 gives ComboType_ShortStory. Any code outside 1 to 5, including 0, returns null, so
     * callers must check the result.
     */
    public static ComboType findByValue(int value) {
        switch (value) {
            case 3:
                return ComboType_Virtual;
            case 2:
                return ComboType_ShortPlay;
            case 1:
                return ComboType_Duration;
            case 4:
                return ComboType_ShortStory;
            case 5:
                return ComboType_StoryDuration;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
