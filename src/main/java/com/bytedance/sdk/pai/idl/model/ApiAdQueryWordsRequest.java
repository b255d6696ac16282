/*
 * Paging request with a page number and a page size under PascalCase keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiAdQueryWordsRequest implements Serializable {
    private static Class fieldTypeClassRef;
    /**
     * Both are primitive longs, so unset values are sent as 0 rather than being omitted.
     */
    @SerializedName("Page")
    public long page;
    @SerializedName("PageSize")
    public long pageSize;
    private static final long serialVersionUID = 0;

    static {
        ApiAdQueryWordsRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
