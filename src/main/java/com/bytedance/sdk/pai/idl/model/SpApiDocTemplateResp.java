/*
 * Reply wrapper with the usual status fields and Extra but no data field. Its keys are capitalized
 * (Ret, RequestId, Debug, SubRet, Msg, Extra), so a snake_case reply would leave every field at
 * its default.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class SpApiDocTemplateResp implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	@SerializedName("Ret")
	public long ret; 

	@SerializedName("RequestId")
	public String requestId; 

	@SerializedName("Debug")
	public String debug; 

	@SerializedName("SubRet")
	public String subRet; 

	@SerializedName("Msg")
	public String msg; 

	@SerializedName("Extra")
	public Extra extra;

}
