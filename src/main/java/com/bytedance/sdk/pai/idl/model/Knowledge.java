/*
 * Gson-mapped wrapper around a single knowledge_infos list of KnowledgeInfo entries; the list
 * stays null rather than empty when the key is absent.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Knowledge implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName(value = "knowledge_infos")
    public java.util.List<KnowledgeInfo> knowledgeInfos;
}
