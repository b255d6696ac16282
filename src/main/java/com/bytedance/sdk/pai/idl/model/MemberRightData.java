/*
 * Gson-mapped membership state: a member flag, plan name, agreement id and status, and start, end
 * and next-withhold times held as primitive longs.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class MemberRightData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    /**
     * The key keeps the mixed-case spelling next_withhold_tIme; Gson matches keys
     * case-sensitively, so it must stay exactly as the server sends it.
     */
    @SerializedName(value = "next_withhold_tIme")
    public long nextWithholdTIme;

    @SerializedName(value = "is_member")
    public boolean isMember;

    @SerializedName(value = "combo_name")
    public String comboName;

    @SerializedName(value = "agreement_id")
    public String agreementId;

    @SerializedName(value = "agreement_status")
    public long agreementStatus;

    /**
     * Primitive longs, so a missing start or end time reads as 0.
     */
    @SerializedName(value = "start_time")
    public long startTime;

    @SerializedName(value = "end_time")
    public long endTime;
}
