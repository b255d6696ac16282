package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

@RpcKeep
public class CancelAgreementData implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    @c("combo_name")
    public String comboName;

    /**
     * Primitive long, so an absent id reads as 0.
     */
    @c("agreement_id")
    public long agreementId;

    @c("agreement_status")
    public long agreementStatus;

}
