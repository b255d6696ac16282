package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import serialize.FieldAlias;

/**
 * Token counts for one call. Price has no alias, so it travels under its Java field name.
 */
@RpcKeep
public class Usage implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @FieldAlias("completion_tokens")
    public long completionTokens;
    @FieldAlias("prompt_tokens")
    public long promptTokens;
    @FieldAlias("total_tokens")
    public long totalTokens;
    public long price;
}
