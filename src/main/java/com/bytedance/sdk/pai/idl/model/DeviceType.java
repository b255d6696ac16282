package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import w8.c;

@RpcKeep
public enum DeviceType {
    @c("0")
    Unknown(0),

    @c("1")
    Phone(1),

    @c("2")
    Tablet(2),

    @c("3")
    TV(3);

    private final int value;

    private DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any value outside 0..3; callers must handle that.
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
