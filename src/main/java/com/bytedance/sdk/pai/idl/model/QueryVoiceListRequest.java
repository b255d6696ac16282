package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import serialization.FieldAlias;

@RpcKeep
public class QueryVoiceListRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * page, pageSize and state are primitive longs, so they cannot be null and read 0 when unset.
	 */
	@FieldAlias("Page")
	public long page;

	@FieldAlias("PageSize")
	public long pageSize;

	@FieldAlias("State")
	public long state;

	@FieldAlias("SpeakerIds")
	public List<String> speakerIds; 

}
