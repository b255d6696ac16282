/*
 * Image addresses for a cover: a main URL, a backup URL and a definition string, read from
 * capitalised JSON keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CoverImageV2 implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    @SerializedName("MainURL")
    public String mainURL;

    @SerializedName("BackupURL")
    public String backupURL;

    @SerializedName("Definition")
    public String definition;

}
