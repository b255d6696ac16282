package com.bytedance.sdk.pai.model.pay;

import w8.c;

/********
 * 支付方式
 */
public class PAIPayMethod {

    /*******
     * 支付方式
     */
    @c("pay_type")
    public int payType;

    /*******
     * 金额
     */
    @c("amount")
    public long payAmount;

    /*****
     * 币种
     */
    @c("currency")
    public String payMoney;
}
