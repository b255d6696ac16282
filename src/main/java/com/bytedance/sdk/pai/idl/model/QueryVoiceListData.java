package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import serialization.FieldAlias;

@RpcKeep
public class QueryVoiceListData implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * These aliases are capitalized, unlike the snake_case ones in most models. Keep their case
	 * exactly.
	 */
	@FieldAlias("PageSize")
	public long pageSize; 

	@FieldAlias("Page")
	public long page; 

	@FieldAlias("Total")
	public long total; 

	@FieldAlias("VoiceList")
	public List<VoiceStatusData> voiceList; 

}
