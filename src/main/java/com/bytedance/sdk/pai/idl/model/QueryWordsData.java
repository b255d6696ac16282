package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import serialization.FieldAlias;

@RpcKeep
public class QueryWordsData implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * Capitalized aliases, matching QueryVoiceListData. wordsList stays null until filled, so
	 * check it before iterating.
	 */
	@FieldAlias("PageSize")
	public long pageSize; 

	@FieldAlias("Page")
	public long page; 

	@FieldAlias("Total")
	public long total; 

	@FieldAlias("WordsList")
	public List<String> wordsList; 

}
