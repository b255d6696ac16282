/*
 * Enumerates trade types with int codes 1 and 3. There is no code 2, so the values are not
 * contiguous.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TradeType {
    @SerializedName("1")
    TradeTypeInit(1),
    @SerializedName("3")
    TradeTypeSuccess(3);

    private final int value;

    private TradeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns TradeTypeInit for 1 and TradeTypeSuccess for 3. Any other code, 2 included, returns
     * null.
     */
    public static TradeType findByValue(int value) {
        switch(value) {
            case 1:
                return TradeTypeInit;
            case 3:
                return TradeTypeSuccess;
            default:
                return null;
        }
    }
}
