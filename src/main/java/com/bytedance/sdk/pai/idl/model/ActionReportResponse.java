/*
 * Response envelope for an action report: request id, message, debug text, numeric ret and sub_ret
 * status, an Extra block and ActionReportData. Only request_id and sub_ret are renamed; the other
 * fields use their Java names in JSON.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.Extra;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 行为上报返回类
 *
 */
@RpcKeep
public class ActionReportResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName("request_id")
    public String requestId;

    public String msg;

    public String debug;

    public long ret;

    @SerializedName("sub_ret")
    public String subRet;

    public Extra extra;

    public ActionReportData data;
}
