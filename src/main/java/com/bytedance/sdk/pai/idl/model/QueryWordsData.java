/*
 * One page of word strings, with page size, page number and total count read from capitalized
 * keys.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class QueryWordsData implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("PageSize")
	public long pageSize; 

	@SerializedName("Page")
	public long page; 

	@SerializedName("Total")
	public long total; 

	/**
	 * Null when WordsList is absent, so an empty page and a missing list are told apart by null.
	 */
	@SerializedName("WordsList")
	public List<String> wordsList; 

}
