/*
 * Payload of a create-order reply. It holds the trade number, authorization and payment strings,
 * and the trade status both as a raw byte and as a TradeStatus enum.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class CreateOrderData implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    public String data;

    @SerializedName("trade_no")
    public String tradeNo;

    @SerializedName("byte_authorization")
    public String byteAuthorization;

    /**
     * Separate from byteAuthorization because the two fields read different keys, snake_case and
     * camelCase, so only the one the server sends is filled.
     */
    @SerializedName("byteAuthorization")
    public String byteAuthorizationV1;

    @SerializedName("payment_data")
    public String paymentData;

    /**
     * The raw status as a byte, kept alongside tradeStatusEnum. Nothing here keeps the two in
     * agreement.
     */
    @SerializedName("trade_status")
    public byte tradeStatus;

    @SerializedName("trade_status_enum")
    public TradeStatus tradeStatusEnum;

}
