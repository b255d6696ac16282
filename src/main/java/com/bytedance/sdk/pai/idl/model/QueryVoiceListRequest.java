/*
 * Query parameters for a paged voice list, filtered by state and a list of speaker ids.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class QueryVoiceListRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("Page")
	public long page;

	@SerializedName("PageSize")
	public long pageSize;

	/**
	 * page, pageSize and state are primitive longs, so they always hold a value and default to 0
	 * when not set.
	 */
	@SerializedName("State")
	public long state;

	/**
	 * Unlike the numeric fields, this list can be null.
	 */
	@SerializedName("SpeakerIds")
	public List<String> speakerIds; 

}
