package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * Membership rights payload; the times are primitive longs that read as 0 when absent.
 */
@RpcKeep
public class MemberRightData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    /**
     * The key keeps the mixed case "tIme" as shown; renaming it changes what is matched on the
     * wire.
     */
    @c(value = "next_withhold_tIme")
    public long nextWithholdTIme;

    @c(value = "is_member")
    public boolean isMember;

    @c(value = "combo_name")
    public String comboName;

    @c(value = "agreement_id")
    public String agreementId;

    @c(value = "agreement_status")
    public long agreementStatus;

    @c(value = "start_time")
    public long startTime;

    @c(value = "end_time")
    public long endTime;
}
