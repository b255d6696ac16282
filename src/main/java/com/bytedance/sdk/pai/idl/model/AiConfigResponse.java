package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Config response envelope with snake_case aliases for request_id and sub_ret.
 */
@RpcKeep
public class AiConfigResponse implements Serializable {
    private static Class fieldTypeClassRef;
    public AiConfigData data;
    public String debug;
    public Extra extra;
    public String msg;
    @FieldAlias("request_id")
    public String requestId;
    private static final long serialVersionUID = 0;
    public long ret;
    @FieldAlias("sub_ret")
    public String subRet;

    static {
        AiConfigResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
