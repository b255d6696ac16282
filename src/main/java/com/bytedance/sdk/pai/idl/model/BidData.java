/*
 * Result of an ad bid, holding a status code, request id, processing and expiration times, the
 * returned ads and a Skan object.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class BidData implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * Every field in this class is a nullable boxed type, so null means the key was missing rather
     * than a zero value.
     */
    @SerializedName("status_code")
    @Nullable
    public Long statusCode;

    @SerializedName("request_id")
    @Nullable
    public String requestId;

    @SerializedName("processing_time")
    @Nullable
    public Integer processingTime;

    @SerializedName("expiration_time")
    @Nullable
    public Integer expirationTime;

    @Nullable
    public List<Ad> ads;

    @Nullable
    public Skan skan;

}
