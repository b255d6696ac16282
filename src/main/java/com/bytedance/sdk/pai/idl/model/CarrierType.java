/*
 * Carrier type as a small integer code. Each constant keeps its code in value, and Gson reads and
 * writes it as the matching string "0" to "3".
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * 运营商类型
 * </pre>
 *
 */
@RpcKeep
public enum CarrierType {
    @SerializedName("0")
    Unknown(0), // 未知
    @SerializedName("1")
    CMCC(1), // 中国移动
    @SerializedName("2")
    CUCC(2), // 中国联通
    @SerializedName("3")
    CTCC(3), // 中国电信
    ;
    private final int value;

    CarrierType(int value) {
        this.value = value;
    }

    /**
     * Maps a code back to its constant with a switch, for example 2 gives CUCC. Any number outside
     * 0 to 3 returns null, so callers must check the result.
     */
    public static CarrierType findByValue(int value) {
        switch (value) {
            case 3:
                return CTCC;
            case 2:
                return CUCC;
            case 1:
                return CMCC;
            case 0:
                return Unknown;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
