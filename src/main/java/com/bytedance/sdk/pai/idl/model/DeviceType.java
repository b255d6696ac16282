/*
 * Enum of device kinds whose JSON form, set by each constant's @SerializedName, is the digit
 * string of its code, so Gson reads and writes "0" to "3" instead of constant names.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum DeviceType {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Phone(1),

    @SerializedName("2")
    Tablet(2),

    @SerializedName("3")
    TV(3);

    private final int value;

    private DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a numeric code back by switch; codes outside 0 to 3, such as 4 or -1, return null, so
     * callers must check the result.
     */
    public static DeviceType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Phone;
            case 2:
                return Tablet;
            case 3:
                return TV;
            default:
                return null;
        }
    }
}
