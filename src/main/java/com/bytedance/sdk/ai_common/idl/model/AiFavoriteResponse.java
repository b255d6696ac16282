/*
 * Response envelope whose data is a FavoriteData, returned beside ret, msg, sub_ret, request_id,
 * debug text and Extra.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiFavoriteResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public FavoriteData data;
    public String debug;
    public Extra extra;
    public String msg;
    @SerializedName("request_id")
    public String requestId;
    /**
     * ret is primitive, so a reply that lacks it reads as 0 rather than null.
     */
    public long ret;
    @SerializedName("sub_ret")
    public String subRet;
}
