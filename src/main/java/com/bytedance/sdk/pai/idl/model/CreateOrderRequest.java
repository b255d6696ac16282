/*
 * Request to create an order. The only field is an optional string of other order parameters,
 * which Gson leaves out of the JSON when it is null.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 创建订单
 */

@RpcKeep
public class CreateOrderRequest implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;


    /**
     * <pre>
     *   其它订单参数
     * </pre>
     */
    @SerializedName("order_params")
    @Nullable
    public String orderParams;
}
