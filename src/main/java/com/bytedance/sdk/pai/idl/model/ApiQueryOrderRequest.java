/*
 * Order lookup request carrying out_no and trade_no strings along with a site_id.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ApiQueryOrderRequest implements Serializable {
    private static Class fieldTypeClassRef;
    @SerializedName("out_no")
    public String outNo;
    private static final long serialVersionUID = 0;
    /**
     * site_id is a primitive long and is sent as 0 when unset, while the two order numbers stay
     * null when unset.
     */
    @SerializedName("site_id")
    public long siteId;
    @SerializedName("trade_no")
    public String tradeNo;

    static {
        ApiQueryOrderRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
