/*
 * Parameters for a text-to-image call. Most fields are boxed and marked nullable so unset options
 * stay null instead of carrying 0 or false. The multi-word fields map to the snake_case keys in
 * their annotations.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Text2ImageRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@Nullable
	public Long height; 

	@Nullable
	public Long width; 

	@SerializedName("ddim_steps")
	@Nullable
	public Long ddimSteps; 

	/**
	 * scale is a Double while strength is a String, so each must be set in its own type.
	 */
	@Nullable
	public Double scale; 

	@Nullable
	public String prompt; 

	@Nullable
	public String strength; 

	@SerializedName("return_url")
	@Nullable
	public Boolean returnUrl; 

	/**
	 * Base64 image strings sent under binary_data_base64. Unlike most fields this one has no
	 * nullable marker.
	 */
	@SerializedName("binary_data_base64")
	public List<String> binaryDataBase64; 

	@Nullable
	public Long seed; 

	@Nullable
	public String extra; 

	@SerializedName("req_key")
	@Nullable
	public String reqKey; 

	@SerializedName("use_sr")
	@Nullable
	public Boolean useSr; 

	@SerializedName("use_pre_llm")
	@Nullable
	public Boolean usePreLlm; 

	@SerializedName("model_version")
	@Nullable
	public String modelVersion; 

	@SerializedName("order_id")
	@Nullable
	public String orderId; 

	@SerializedName("unlock_type")
	@Nullable
	public String unlockType; 

	/**
	 * logoInfo carries no nullable marker and is a nested LogoInfo object rather than a plain
	 * value.
	 */
	@SerializedName("logo_info")
	public LogoInfo logoInfo; 

	@SerializedName("req_schedule_conf")
	@Nullable
	public String reqScheduleConf;

}
