/*
 * Pairs an AdImpression with StoreProductParameters. Each is read from its snake_case key and left
 * null when that key is missing.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Skan implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("ad_impression")
	public AdImpression adImpression; 

	@SerializedName("store_product_parameters")
	public StoreProductParameters storeProductParameters; 

}
