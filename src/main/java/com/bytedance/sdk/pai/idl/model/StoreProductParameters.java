/*
 * Flat set of store product parameters in string and long fields. The multi-word fields map to
 * snake_case keys through their annotations.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class StoreProductParameters implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	public String version; 

	/**
	 * nonce, timestamp and the id fields are primitive longs, so each one missing from the JSON
	 * reads as 0.
	 */
	public long nonce; 

	@SerializedName("itunes_item_id")
	public long itunesItemId; 

	public long timestamp; 

	@SerializedName("ad_network_id")
	public String adNetworkId; 

	@SerializedName("attribution_signature")
	public String attributionSignature; 

	@SerializedName("campaign_id")
	public long campaignId; 

	@SerializedName("source_app_id")
	public long sourceAppId; 

}
