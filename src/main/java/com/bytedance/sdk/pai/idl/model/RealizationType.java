/*
 * Three-valued enum for realization kinds. Gson uses the string codes "1" to "3", and findByValue
 * and getValue convert from and to int.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RealizationType {
    @SerializedName("1") RealizationType_iaa(1),
	@SerializedName("2") RealizationType_iap(2),
	@SerializedName("3") RealizationType_iaap(3)
	;
    private final int value;

    private RealizationType(int value) {
        this.value = value;
    }

    /**
     * Maps 1, 2 and 3 to the three constants. Any other value, such as 0 or 4, yields null.
     */
    public static RealizationType findByValue(int value) {
        switch (value) {
        case 1:
            return RealizationType_iaa;
    	case 2:
        	return RealizationType_iap;
    	case 3:
        	return RealizationType_iaap;
        default:
        	return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
