/*
 * Network connection type as an integer code: 0 for unknown, 1 for Wi-Fi and 2 to 5 for cellular
 * generations. Gson reads and writes each constant as the matching string.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * 网络类型
 * </pre>
 *
 */
@RpcKeep
public enum ConnectionT {
    /**
     * The enum names start with an underscore because a Java identifier such as 2G cannot begin
     * with a digit.
     */
    @SerializedName("0")
    Unknown(0), // 未知网络
    @SerializedName("1")
    Wifi(1), // wifi
    @SerializedName("2")
    _2G(2), // 蜂窝网络 2g
    @SerializedName("3")
    _3G(3), // 蜂窝网络 3g
    @SerializedName("4")
    _4G(4), // 蜂窝网络 4g
    @SerializedName("5")
    _5G(5), // 蜂窝网络 5g
    ;
    private final int value;

    ConnectionT(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for a code, for example 4 gives _4G. Any number outside 0 to 5 returns
     * null rather than Unknown, so callers must handle null separately.
     */
    public static ConnectionT findByValue(int value) {
        switch (value) {
            case 5:
                return _5G;
            case 4:
                return _4G;
            case 3:
                return _3G;
            case 2:
                return _2G;
            case 1:
                return Wifi;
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
