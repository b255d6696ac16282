package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * Response envelope shared in shape with the other response types; data is null when the server
 * sends none.
 */
@RpcKeep
public class FetchAdResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    public BidData data;

    public String debug;

    public Extra extra;

    public String msg;

    @c(value = "request_id")
    public String requestId;

    /**
     * Primitive, so a missing ret reads as 0.
     */
    public long ret;

    @c(value = "sub_ret")
    public String subRet;
}
