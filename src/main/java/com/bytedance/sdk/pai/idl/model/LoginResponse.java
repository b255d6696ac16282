package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * Response envelope whose payload is a UserInfo.
 */
@RpcKeep
public class LoginResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    public String debug;

    public Extra extra;

    public String msg;

    @c(value = "request_id")
    public String requestId;

    /**
     * Primitive; reads as 0 if the key is absent.
     */
    public long ret;

    public UserInfo data;

    @c(value = "sub_ret")
    public String subRet;
}
