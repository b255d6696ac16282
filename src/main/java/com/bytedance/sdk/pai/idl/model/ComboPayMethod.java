package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * 支付方式 支付類型和金額
 *
 */
@RpcKeep
public class ComboPayMethod implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * <pre>
     * 商品支付类型
     * </pre>
     */
    @c("PayType")
    public PayType payType;

    /**
     * <pre>
     * 商品定价
     * </pre>
     */
    @c("Amount")
    public long amount;

    /**
     * <pre>
     * 商品价格单位
     * </pre>
     */
    @c("Currency")
    public String currency;

}
