package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Face swap response envelope with ret as a primitive long defaulting to zero.
 */
@RpcKeep
public class AiFaceSwapResponse implements Serializable {
    private static Class fieldTypeClassRef;
    public AiFaceSwapData data;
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
        AiFaceSwapResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
