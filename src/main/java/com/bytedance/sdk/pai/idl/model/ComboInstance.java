/*
 * One specific product instance, with most of Combo's fields plus shortplay_id and a list of
 * episode indexes. It holds a single nullable pay method instead of a list.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ComboInstance implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    @SerializedName("combo_id")
    public long comboID;

    @SerializedName("combo_name")
    public String comboName;

    @SerializedName("combo_desc")
    public String comboDesc;

    @SerializedName("duration_type")
    public DurationType durationType;

    @SerializedName("combo_type")
    public ComboType comboType;

    @SerializedName("virtual_amount")
    public long virtualAmount;

    @SerializedName("virtual_currency")
    public String virtualCurrency;

    @SerializedName("shortplay_id")
    public long shortplayId;

    @SerializedName("shortplay_num")
    public long shortplayNum;

    @SerializedName("episode_num")
    public long episodeNum;

    /**
     * Boxed Longs inside the list, so an element may be null if the JSON array contains null.
     */
    @SerializedName("episode_index_list")
    public List<Long> episodeIndexList;

    /**
     * Nullable and singular, unlike Combo's list, so code moving data between the two must choose
     * one ComboPayMethod or handle null.
     */
    @SerializedName("pay_method")
    @Nullable
    public ComboPayMethod payMethod;

    @SerializedName("membership_duration")
    public long membershipDuration;

}
