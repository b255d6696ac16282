/*
 * Gson-mapped protocol record holding its id, type, name, url and signed flag, plus constants for
 * the three type codes.
 */
package com.bytedance.sdk.pai.model.pay;

import com.google.gson.annotations.SerializedName;

public class PAIProtocol {

    /**
     * Code 1, the member protocol in the type field's comment; the constants are long to match
     * that field.
     */
    public static final long TYPE_USER = 1;

    public static final long TYPE_PAY = 2;

    public static final long TYPE_RENEWAL = 3;

    /********
     * 协议id
     */
    @SerializedName("protocol_id")
    public long id;

    /********
     * 协议类型
     * 1-会员协议；2-付费协议;3-续费协议
     */
    @SerializedName("protocol_type")
    public long type;

    /********
     * 协议名称
     */
    @SerializedName("protocol_name")
    public String name;

    /**********
     * 协议地址
     */
    @SerializedName("protocol_url")
    public String url;

    /**********
     * 是否已签署协议
     */
    @SerializedName("is_signed_protocol")
    public boolean isSigned;
}
