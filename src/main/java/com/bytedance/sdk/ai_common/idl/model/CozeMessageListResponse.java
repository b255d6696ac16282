package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Response envelope for a message page.
 */
@RpcKeep
public class CozeMessageListResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public CozeMessageListData data;
    public String debug;
    public Extra extra;
    public String msg;
    @FieldAlias("request_id")
    public String requestId;
    public long ret;
    @FieldAlias("sub_ret")
    public String subRet;
}
