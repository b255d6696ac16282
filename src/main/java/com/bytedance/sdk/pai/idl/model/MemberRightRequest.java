/*
 * comboType is a boxed Long, so it can be left null, and Gson writes it under combo_type. extra is
 * a free string that keeps its own name as its key.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks the member rights of the signed-in user (MemberRightResponse).
 */
@RpcKeep
public class MemberRightRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    @SerializedName("combo_type")
    public Long comboType;
    public String extra;
}
