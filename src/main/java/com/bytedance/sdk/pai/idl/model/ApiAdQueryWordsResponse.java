package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Query words response envelope with PascalCase aliases.
 */
@RpcKeep
public class ApiAdQueryWordsResponse implements Serializable {
    private static Class fieldTypeClassRef;
    public QueryWordsData data;
    @FieldAlias("Debug")
    public String debug;
    @FieldAlias("Extra")
    public Extra extra;
    @FieldAlias("Msg")
    public String msg;
    @FieldAlias("RequestId")
    public String requestId;
    private static final long serialVersionUID = 0;
    @FieldAlias("Ret")
    public long ret;
    @FieldAlias("SubRet")
    public String subRet;

    static {
        ApiAdQueryWordsResponse.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
