/*
 * Holds one page of voice styles: the total count, whether more pages follow, and the styles on
 * this page.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class VoiceStyleListData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public long total;
    @SerializedName("has_more")
    public boolean hasMore;
    /**
     * This list is null rather than empty when the key is absent, so iterate only after a null
     * check.
     */
    @SerializedName("style_list")
    public List<VoiceStyle> styleList;
}
