/*
 * Maps numeric pay-type codes to enum constants in both directions. Gson reads and writes each
 * constant as the string in its @SerializedName. findByValue and getValue convert from and to the
 * plain int.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PayType {
    /**
     * Each JSON string matches its constructor argument, e.g. "3" and 3 for PayType_AD. Changing
     * one without the other makes the JSON form and findByValue disagree.
     */
    @SerializedName("1") PayType_Caijing(1),
	@SerializedName("2") PayType_Virtual(2),
	@SerializedName("3") PayType_AD(3),
	@SerializedName("4") PayType_OpenDouYin(4),
	@SerializedName("5") PayType_MiniWeiXin(5),
	@SerializedName("6") PayType_CaijingSignPay(6),
	@SerializedName("7") PayType_CaijingWithhold(7),
	@SerializedName("8") PayType_DouyinDiamond(8)
	;
    private final int value;

    private PayType(int value) {
        this.value = value;
    }

    /**
     * Looks up a constant through an explicit switch rather than by ordinal. Any code outside
     * 1..8, such as 0 or 9, returns null, so callers must check the result.
     */
    public static PayType findByValue(int value) {
        switch (value) {
        case 1:
            return PayType_Caijing;
    	case 2:
        	return PayType_Virtual;
    	case 3:
        	return PayType_AD;
    	case 4:
        	return PayType_OpenDouYin;
    	case 5:
        	return PayType_MiniWeiXin;
    	case 6:
        	return PayType_CaijingSignPay;
    	case 7:
        	return PayType_CaijingWithhold;
    	case 8:
        	return PayType_DouyinDiamond;
        default:
        	return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
