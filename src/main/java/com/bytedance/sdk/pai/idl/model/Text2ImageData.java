/*
 * Text-to-image result with image data as base64 strings, image URLs and a Usage record.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Text2ImageData implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	/**
	 * Read from binary_data_base_64, while the request class uses binary_data_base64. The two keys
	 * differ and must not be unified.
	 */
	@SerializedName("binary_data_base_64")
	public List<String> binaryDataBase64; 

	@SerializedName("return_url")
	public List<String> returnUrl; 

	public Usage usage;

}
