/*
 * One page of Style records with the total count and a has_more flag.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class StyleListData implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("style_list")
	public List<Style> styleList;

	public long total; 

	/**
	 * Primitive, so a missing has_more key reads as false, which looks like the last page.
	 */
	@SerializedName("has_more")
	public boolean hasMore; 

}
