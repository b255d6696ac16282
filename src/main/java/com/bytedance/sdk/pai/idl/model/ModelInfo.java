/*
 * Gson-mapped pair identifying a model, with the id and display name read from the snake_case keys
 * model_id and model_name.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ModelInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName(value = "model_id")
    public String modelId;

    @SerializedName(value = "model_name")
    public String modelName;
}
