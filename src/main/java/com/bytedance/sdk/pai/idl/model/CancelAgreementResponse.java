/*
 * Reply to the cancel-agreement request. The CancelAgreementData payload is in data, and ret, msg
 * and sub_ret report the outcome.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CancelAgreementResponse implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * May be null when the reply JSON has no data key, so readers should check it before use.
     */
    public CancelAgreementData data;

    public String debug;

    public Extra extra;

    @SerializedName("request_id")
    public String requestId;
    public long ret;
    public String msg;
    @SerializedName("sub_ret")
    public String subRet;

}
