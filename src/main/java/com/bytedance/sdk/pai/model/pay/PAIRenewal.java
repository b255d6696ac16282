package com.bytedance.sdk.pai.model.pay;

import w8.c;

/***********
 * 续费协议
 */
public class PAIRenewal {

    /*********
     * 续费协议id
     */
    @c("agreement_id")
    public String renewalId;

    /**********
     * 续费协议状态
     */
    @c("agreement_status")
    public long renewalStatus;

    /*************
     * 套餐名称
     */
    @c("combo_name")
    public String comboName;

    /**********
     * 下次扣款时间
     */
    @c("next_withhold_time")
    public long nextRenewalTime;
}
