/*
 * Describes a product offered for sale. It holds the id, name, description, duration and combo
 * type enums, virtual currency amounts, short-play and episode counts, membership duration and a
 * list of payment methods. The two enums are matched by Gson through their @SerializedName
 * strings.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 商品的資訊
 */

@RpcKeep
public class Combo implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    @SerializedName("combo_id")
    public long comboID;

    @SerializedName("combo_name")
    public String comboName;

    @SerializedName("combo_desc")
    public String comboDesc;

    /**
     * Read by Gson from the enum's string name, so a value that matches no constant leaves this
     * null.
     */
    @SerializedName("duration_type")
    public DurationType durationType;

    @SerializedName("combo_type")
    public ComboType comboType;

    @SerializedName("virtual_amount")
    public long virtualAmount;

    @SerializedName("virtual_currency")
    public String virtualCurrency;

    @SerializedName("shortplay_num")
    public long shortplayNum;

    @SerializedName("episode_num")
    public long episodeNum;

    /**
     * A list here, allowing several payment options, whereas ComboInstance holds a single
     * ComboPayMethod.
     */
    @SerializedName("pay_method")
    public List<ComboPayMethod> payMethod;

    @SerializedName("membership_duration")
    public long membershipDuration;

    /**
     * buyVirtualAmount and presentedVirtualAmount are separate keys from virtual_amount; this
     * class does not compute one from the others.
     */
    @SerializedName("buy_virtual_amount")
    public long buyVirtualAmount;

    @SerializedName("presented_virtual_amount")
    public long presentedVirtualAmount;

}
