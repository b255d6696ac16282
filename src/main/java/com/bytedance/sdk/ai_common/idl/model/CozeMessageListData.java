/*
 * One page of CozeMessage items, with first_id and last_id marking its ends and a has_more flag
 * that reads false when the key is missing.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CozeMessageListData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("first_id")
    public String firstId;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("last_id")
    public String lastId;
    @SerializedName("message_list")
    public List<CozeMessage> messageList;
}
