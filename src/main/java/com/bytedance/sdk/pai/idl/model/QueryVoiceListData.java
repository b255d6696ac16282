/*
 * One page of VoiceStatusData entries, with the page size, page number and total count.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class QueryVoiceListData implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * Keys in this class are capitalized (PageSize, Page, Total, VoiceList), unlike the snake_case
	 * keys of the reply wrapper. Renaming them breaks parsing.
	 */
	@SerializedName("PageSize")
	public long pageSize; 

	@SerializedName("Page")
	public long page; 

	@SerializedName("Total")
	public long total; 

	@SerializedName("VoiceList")
	public List<VoiceStatusData> voiceList; 

}
