package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import w8.c;

/**
 * 商品的資訊
 */

@RpcKeep
public class Combo implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * Combo carries a list of pay methods, whereas ComboInstance below holds only one.
     */
    @c("combo_id")
    public long comboID;

    @c("combo_name")
    public String comboName;

    @c("combo_desc")
    public String comboDesc;

    @c("duration_type")
    public DurationType durationType;

    @c("combo_type")
    public ComboType comboType;

    @c("virtual_amount")
    public long virtualAmount;

    @c("virtual_currency")
    public String virtualCurrency;

    @c("shortplay_num")
    public long shortplayNum;

    @c("episode_num")
    public long episodeNum;

    /**
     * May be null if the key is missing, and is not defaulted to an empty list.
     */
    @c("pay_method")
    public List<ComboPayMethod> payMethod;

    @c("membership_duration")
    public long membershipDuration;

    @c("buy_virtual_amount")
    public long buyVirtualAmount;

    @c("presented_virtual_amount")
    public long presentedVirtualAmount;

}
