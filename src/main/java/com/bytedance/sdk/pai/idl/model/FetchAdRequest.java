/*
 * Gson-mapped request for fetching an ad; app, device, ua and user are plain Strings rather than
 * nested objects, and request_id and verify_key come from snake_case keys.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class FetchAdRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    public String app;

    public String device;

    public String ua;

    @Nullable
    @SerializedName(value = "nid_list")
    public List<String> nidList;

    @Nullable
    public String user;

    public String uid;

    public String adslot;

    @Nullable
    @SerializedName(value = "verify_key")
    public String verifyKey;

    @Nullable
    public String query;

    @SerializedName(value = "request_id")
    public String requestId;

    @Nullable
    public String timestamp;

    /**
     * Boxed Integer, so an unset timeout is null rather than 0.
     */
    @Nullable
    public Integer timeout;
}
