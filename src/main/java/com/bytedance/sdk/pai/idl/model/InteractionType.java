/*
 * Enum of ad interaction kinds whose JSON form is the code as a digit string, "2" to "4", through
 * @SerializedName.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum InteractionType {
    @SerializedName("2")
    LandingPage(2),

    @SerializedName("3")
    LandingPageV2(3),

    @SerializedName("4")
    SplitScreenApp(4);

    private final int value;

    private InteractionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes begin at 2, so findByValue(1) or findByValue(5) returns null, while findByValue(4)
     * returns SplitScreenApp.
     */
    public static InteractionType findByValue(int value) {
        switch (value) {
            case 2:
                return LandingPage;
            case 3:
                return LandingPageV2;
            case 4:
                return SplitScreenApp;
            default:
                return null;
        }
    }
}
