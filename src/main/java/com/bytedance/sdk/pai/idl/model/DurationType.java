/*
 * Enum of period lengths, day through year, whose JSON form is the code as a digit string from "1"
 * to "5" through @SerializedName, with getValue and findByValue converting between constant and
 * int.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum DurationType {
    @SerializedName("1")
    DurationType_Day(1),

    @SerializedName("2")
    DurationType_Week(2),

    @SerializedName("3")
    DurationType_Month(3),

    @SerializedName("4")
    DurationType_Quarter(4),

    @SerializedName("5")
    DurationType_Year(5);

    private final int value;

    private DurationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes start at 1, not 0: findByValue(3) returns DurationType_Month, while findByValue(0) or
     * findByValue(6) returns null.
     */
    public static DurationType findByValue(int value) {
        switch (value) {
            case 1:
                return DurationType_Day;
            case 2:
                return DurationType_Week;
            case 3:
                return DurationType_Month;
            case 4:
                return DurationType_Quarter;
            case 5:
                return DurationType_Year;
            default:
                return null;
        }
    }
}
