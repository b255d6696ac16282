/*
 * Two-valued enum for protocol kinds. The JSON form is the string code, and findByValue and
 * getValue handle the int form.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ProtocolType {
    @SerializedName("1") ProtocolType_User(1),
	@SerializedName("2") ProtocolType_Member(2)
	;
    private final int value;

    private ProtocolType(int value) {
        this.value = value;
    }

    /**
     * Only 1 and 2 map to constants; every other int, including 0, returns null.
     */
    public static ProtocolType findByValue(int value) {
        switch (value) {
        case 1:
            return ProtocolType_User;
    	case 2:
        	return ProtocolType_Member;
        default:
        	return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
