/*
 * Describes one style: its name, a description and a list of demo URLs read from demo_url.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Style implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = SerializeFieldType.class;


	public String style; 

	public String desc; 

	@SerializedName("demo_url")
	public List<String> demoUrl;

}
