/*
 * Holds one page of favorite bots as BotOnlineInfo entries, with a total count and a has_more flag
 * for further pages; AiFavoriteListResponse carries it as its data.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiFavoriteListData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @SerializedName("has_more")
    public boolean hasMore;
    public List<BotOnlineInfo> list;
    public long total;
}
