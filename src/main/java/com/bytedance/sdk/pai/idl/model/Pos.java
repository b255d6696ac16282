/*
 * Encodes a numbered position as an enum. Gson uses the string code in @SerializedName, and
 * findByValue and getValue convert to and from the int.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Pos {
    @SerializedName("1") TOP(1),
	@SerializedName("2") BOTTOM(2),
	@SerializedName("3") FLOW(3),
	@SerializedName("4") MIDDLE(4),
	@SerializedName("5") FULLSCREEN(5)
	;
    private final int value;

    private Pos(int value) {
        this.value = value;
    }

    /**
     * Returns the constant whose code matches, e.g. 4 gives MIDDLE. Any value outside 1..5 returns
     * null rather than throwing.
     */
    public static Pos findByValue(int value) {
        switch (value) {
        case 1:
            return TOP;
    	case 2:
        	return BOTTOM;
    	case 3:
        	return FLOW;
    	case 4:
        	return MIDDLE;
    	case 5:
        	return FULLSCREEN;
        default:
        	return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
