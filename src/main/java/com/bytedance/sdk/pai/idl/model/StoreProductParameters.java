package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import serialization.FieldAlias;

@RpcKeep
public class StoreProductParameters implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	public String version; 

	/**
	 * nonce, timestamp and the numeric ids are primitive longs, so unset ones read 0, never null.
	 * version, adNetworkId and attributionSignature stay null.
	 */
	public long nonce; 

	@FieldAlias("itunes_item_id")
	public long itunesItemId; 

	public long timestamp; 

	@FieldAlias("ad_network_id")
	public String adNetworkId; 

	@FieldAlias("attribution_signature")
	public String attributionSignature; 

	@FieldAlias("campaign_id")
	public long campaignId; 

	@FieldAlias("source_app_id")
	public long sourceAppId; 

}
