package com.bytedance.sdk.pai.model.pay;

import com.google.gson.annotations.SerializedName;

/*******
 * 账单
 */
public class PAIOrder {

    /*******
     * 交易id
     */
    @SerializedName("trade_no")
    public String tradeNo;

    /*******
     * 商户唯一订单id
     */
    @SerializedName("out_trade_no")
    public String outTradeNo;

    /*******
     * 账单简介
     */
    @SerializedName("trade_name")
    public String name;

    /*******
     * 账单描述
     */
    @SerializedName("trade_desc")
    public String desc;

    /*********
     * 账单状态
     */
    @SerializedName("trade_status")
    public int status;

    /*********
     * 账单时间
     */
    @SerializedName("trade_time")
    public long time;

    /******
     * 套餐信息
     */
    @SerializedName("combo")
    public PAICombo combo;
}
