/*
 * Request that sends the sdk_did value together with a uuid and its uuid_type. All three are
 * nullable strings, so any of them may be left unset.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * BindDidRequest BindDid请求结构
 * </pre>
 *
 */
@RpcKeep
public class BindDidRequest implements Serializable {

    /**
     * Java serialization checks this value against stored objects, so changing it breaks reading
     * instances serialized earlier.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * <pre>
     * DID
     * </pre>
     */
    @SerializedName("sdk_did")
    @Nullable
    public String sdkDid;

    /**
     * <pre>
     * uuid
     * </pre>
     */
    @Nullable
    @SerializedName("uuid")
    public String uUid;

    /**
     * <pre>
     * uuid_type
     * </pre>
     */
    @Nullable
    @SerializedName("uuid_type")
    public String uUidType;

}
