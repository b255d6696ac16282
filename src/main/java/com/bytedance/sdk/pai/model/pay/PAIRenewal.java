package com.bytedance.sdk.pai.model.pay;

import com.google.gson.annotations.SerializedName;

/***********
 * 续费协议
 */
public class PAIRenewal {

    /*********
     * 续费协议id
     */
    @SerializedName("agreement_id")
    public String renewalId;

    /**********
     * 续费协议状态
     */
    @SerializedName("agreement_status")
    public long renewalStatus;

    /*************
     * 套餐名称
     */
    @SerializedName("combo_name")
    public String comboName;

    /**********
     * 下次扣款时间
     */
    @SerializedName("next_withhold_time")
    public long nextRenewalTime;
}
