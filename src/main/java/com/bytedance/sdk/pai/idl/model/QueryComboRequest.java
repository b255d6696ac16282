/*
 * Query parameters for combos. comboTypes goes out as one string under combo_types.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class QueryComboRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("combo_types")
	public String comboTypes; 

	/**
	 * page and num are boxed Longs so they can be left null. A primitive here would always carry
	 * 0.
	 */
	@Nullable
	public Long page; 

	@Nullable
	public Long num; 

}
