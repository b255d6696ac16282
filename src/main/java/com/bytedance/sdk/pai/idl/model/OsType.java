/*
 * Enum of operating-system kinds whose JSON form is the code as a digit string, "0" to "3",
 * through @SerializedName.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OsType {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Android(1),

    @SerializedName("2")
    IOS(2),

    @SerializedName("3")
    Windows(3);

    private final int value;

    private OsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a code back by switch; findByValue(1) gives Android, while 4 or any negative code gives
     * null, so callers must check the result.
     */
    public static OsType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Android;
            case 2:
                return IOS;
            case 3:
                return Windows;
            default:
                return null;
        }
    }
}
