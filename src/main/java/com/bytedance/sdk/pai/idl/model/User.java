/*
 * Gson writes the fields under the capitalised keys Gender, Age and Keywords. age is a boxed Long
 * and gender an enum, so each can stay null. A set Gender goes out as "1" or "2".
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user block of an ad request: gender, age and interest keywords, each may be left unset.
 */
@RpcKeep
public class User implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    @SerializedName("Gender")
    public Gender gender;
    @SerializedName("Age")
    public Long age;
    @SerializedName("Keywords")
    public List<String> keywords;
}
