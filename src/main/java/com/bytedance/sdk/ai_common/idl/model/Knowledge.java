/*
 * Wraps a list of KnowledgeInfo entries under knowledge_infos. Nothing here turns an unset list
 * into an empty one, so the field may be null.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Knowledge implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   @SerializedName("knowledge_infos")
   public List<KnowledgeInfo> knowledgeInfos;
}
