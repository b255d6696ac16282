package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * 返回語音合成資訊
 */

@RpcKeep
public class ApiVoiceSynthesisResponse implements Serializable {

    /**
     * Same envelope shape as the other snake_case responses, so code reading request_id, ret or
     * sub_ret can treat them alike.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    public VoiceSynthesisData data;
    public String debug;

    public Extra extra;

    @c("request_id")
    public String requestId;
    public long ret;
    public String msg;
    @c("sub_ret")
    public String subRet;
}
