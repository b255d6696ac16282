package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import w8.c;

@RpcKeep
public class ComboInstance implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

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

    @c("shortplay_id")
    public long shortplayId;

    @c("shortplay_num")
    public long shortplayNum;

    @c("episode_num")
    public long episodeNum;

    /**
     * Null when the key is absent, never an empty list by default.
     */
    @c("episode_index_list")
    public List<Long> episodeIndexList;

    /**
     * A single nullable method here, unlike the list in Combo.
     */
    @c("pay_method")
    @Nullable
    public ComboPayMethod payMethod;

    @c("membership_duration")
    public long membershipDuration;

}
