/*
 * Gson-mapped envelope of a fetch-ad reply: status codes ret and sub_ret, message, debug text,
 * request id, a BidData payload and an extra block.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class FetchAdResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    public BidData data;

    public String debug;

    /**
     * This is the Extra imported from the ai_common model package; the single-type import shadows
     * the Extra declared in this package.
     */
    public Extra extra;

    public String msg;

    @SerializedName(value = "request_id")
    public String requestId;

    public long ret;

    @SerializedName(value = "sub_ret")
    public String subRet;
}
