/*
 * Request to cancel an agreement. The agreement id and cancel time are optional boxed Longs, and
 * Gson leaves out whichever is null when it writes the JSON by default.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CancelAgreementRequest implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * <pre>
     * &lt;Optional&gt;
     * </pre>
     */
    @SerializedName("agreement_id")
    @Nullable
    public Long agreementId;

    /**
     * <pre>
     * &lt;Optional&gt;
     * </pre>
     */
    @SerializedName("agreement_cancel_time")
    @Nullable
    public Long agreementCancelTime;

}
