/*
 * Carries one page of Combo entries, the overall count and a flag saying whether more pages
 * follow.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class QueryComboData implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * Primitive field, so a missing has_more key reads as false rather than null.
	 */
	@SerializedName("has_more")
	public boolean hasMore; 

	public List<Combo> list; 

	public long total; 

}
