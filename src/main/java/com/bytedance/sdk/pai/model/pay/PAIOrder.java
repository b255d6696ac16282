package com.bytedance.sdk.pai.model.pay;

import w8.c;

/*******
 * 账单
 */
public class PAIOrder {

    /*******
     * 交易id
     */
    @c("trade_no")
    public String tradeNo;

    /*******
     * 商户唯一订单id
     */
    @c("out_trade_no")
    public String outTradeNo;

    /*******
     * 账单简介
     */
    @c("trade_name")
    public String name;

    /*******
     * 账单描述
     */
    @c("trade_desc")
    public String desc;

    /*********
     * 账单状态
     */
    @c("trade_status")
    public int status;

    /*********
     * 账单时间
     */
    @c("trade_time")
    public long time;

    /******
     * 套餐信息
     */
    @c("combo")
    public PAICombo combo;
}
