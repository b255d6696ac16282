package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;

import serialization.FieldAlias;

/**
 * Voice list request; primitive page, state and uid values default to zero.
 */
@RpcKeep
public class ApiQueryVoiceListRequest implements Serializable {
    private static Class fieldTypeClassRef;
    @FieldAlias("Page")
    public long page;
    @FieldAlias("PageSize")
    public long pageSize;
    private static final long serialVersionUID = 0;
    @FieldAlias("SpeakerIds")
    public List<String> speakerIds;
    @FieldAlias("State")
    public long state;
    @FieldAlias("Uid")
    public long uid;

    static {
        ApiQueryVoiceListRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
