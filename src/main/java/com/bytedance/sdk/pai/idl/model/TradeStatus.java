/*
 * Enumerates order states, each tied to an int code from 1 to 5. The SerializedName strings make
 * Gson read and write the code as a string such as "3" rather than the constant name.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TradeStatus {
    @SerializedName("1")
    Init(1),
    @SerializedName("2")
    PaySuccess(2),
    @SerializedName("3")
    Success(3),
    @SerializedName("4")
    Close(4),
    @SerializedName("5")
    Fail(5);

    private final int value;

    private TradeStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps an int code back to a constant; for example, 4 gives Close. Any code outside 1 to 5,
     * including 0, returns null, so callers must check the result before use.
     */
    public static TradeStatus findByValue(int value) {
        switch(value) {
            case 1:
                return Init;
            case 2:
                return PaySuccess;
            case 3:
                return Success;
            case 4:
                return Close;
            case 5:
                return Fail;
            default:
                return null;
        }
    }
}
