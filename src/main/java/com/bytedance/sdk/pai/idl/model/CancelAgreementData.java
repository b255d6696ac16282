/*
 * Payload of a cancel-agreement reply: the combo name, agreement id and agreement status. The last
 * two are primitive longs, so they stay 0 when the key is absent.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CancelAgreementData implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    @SerializedName("combo_name")
    public String comboName;

    @SerializedName("agreement_id")
    public long agreementId;

    @SerializedName("agreement_status")
    public long agreementStatus;

}
