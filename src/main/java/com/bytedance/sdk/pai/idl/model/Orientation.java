/*
 * Enum of screen orientations whose JSON form is the code as a digit string, "0" to "2", through
 * @SerializedName.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Orientation {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Portrait(1),

    @SerializedName("2")
    Landscape(2);

    private final int value;

    private Orientation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a code back by switch; findByValue(2) gives Landscape, while 3 or -1 gives null.
     */
    public static Orientation findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Portrait;
            case 2:
                return Landscape;
            default:
                return null;
        }
    }
}
