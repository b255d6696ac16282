/*
 * Gson reads protocol_id and need_sign into protocolId and needSign, while title and url keep
 * their names. needSign is a primitive boolean, so a reply that omits it reads false.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The protocol a user is asked to sign (QueryProtocolResponse.data).
 */
@RpcKeep
public class QueryProtocolData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    @SerializedName("protocol_id")
    public String protocolId;
    public String title;
    public String url;
    @SerializedName("need_sign")
    public boolean needSign;
}
