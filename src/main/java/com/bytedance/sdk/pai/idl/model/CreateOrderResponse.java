package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

@RpcKeep
public class CreateOrderResponse implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * Null when the reply has no data key.
     */
    public CreateOrderData data;

    public String debug;

    public Extra extra;

    @c("request_id")
    public String requestId;
    public long ret;
    public String msg;
    @c("sub_ret")
    public String subRet;

}
