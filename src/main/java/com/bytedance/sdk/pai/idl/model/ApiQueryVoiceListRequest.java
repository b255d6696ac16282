/*
 * Paged voice-list query filtered by speaker ids, a numeric state and a uid, all under PascalCase
 * keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiQueryVoiceListRequest implements Serializable {
    private static Class fieldTypeClassRef;
    @SerializedName("Page")
    public long page;
    @SerializedName("PageSize")
    public long pageSize;
    private static final long serialVersionUID = 0;
    @SerializedName("SpeakerIds")
    public List<String> speakerIds;
    /**
     * Page, PageSize, State and Uid are primitive longs, so each is sent as 0 when not set; only
     * SpeakerIds can be null.
     */
    @SerializedName("State")
    public long state;
    @SerializedName("Uid")
    public long uid;

    static {
        ApiQueryVoiceListRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
