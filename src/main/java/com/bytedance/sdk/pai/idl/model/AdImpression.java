/*
 * Impression details for an ad. The impression, source and advertiser app ids and the campaign id
 * are longs, alongside a signature, ad network id, timestamp and version. The long fields read as
 * 0 when their JSON key is absent.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 广告曝光相关信息
 */
@RpcKeep
public class AdImpression implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("impression_app_id")
    public long impressionAppId;

    public String signature;

    @SerializedName("ad_network_id")
    public String adNetworkId;

    @SerializedName("source_app_id")
    public long sourceAppId;

    public long timestamp;

    @SerializedName("advertiser_app_id")
    public long advertiserAppId;

    public String version;

    @SerializedName("campaign_id")
    public long campaignId;
}
