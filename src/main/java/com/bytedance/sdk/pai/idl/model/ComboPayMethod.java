/*
 * Holds one way to pay for a product: a PayType, an amount and a currency string. Unlike Combo's
 * snake_case keys, it reads the capitalised keys PayType, Amount and Currency.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 支付方式 支付類型和金額
 *
 */
@RpcKeep
public class ComboPayMethod implements Serializable {

    /**
     * Java serialization checks this value, so changing it breaks reading earlier serialized
     * objects.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * <pre>
     * 商品支付类型
     * </pre>
     */
    @SerializedName("PayType")
    public PayType payType;

    /**
     * <pre>
     * 商品定价
     * </pre>
     */
    @SerializedName("Amount")
    public long amount;

    /**
     * <pre>
     * 商品价格单位
     * </pre>
     */
    @SerializedName("Currency")
    public String currency;

}
