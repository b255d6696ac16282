/*
 * Paging parameters for a style list. All fields are boxed and nullable so each can be left unset.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class StyleListRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("page_size")
	@Nullable
	public Long pageSize; 

	@Nullable
	public Long page; 

	/**
	 * Here extra is a plain String, while the reply wrappers carry an Extra object.
	 */
	@Nullable
	public String extra; 

}
