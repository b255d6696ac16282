package com.bytedance.sdk.pai.model.pay;

import com.google.gson.annotations.SerializedName;

/********
 * 支付方式
 */
public class PAIPayMethod {

    /*******
     * 支付方式
     */
    @SerializedName("pay_type")
    public int payType;

    /*******
     * 金额
     */
    @SerializedName("amount")
    public long payAmount;

    /*****
     * 币种
     */
    @SerializedName("currency")
    public String payMoney;
}
