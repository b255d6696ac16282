package com.bytedance.sdk.pai.model.pay;

import w8.c;

public class PAICombo {
    /*******
     * 套餐ID
     */
    @c("combo_id")
    public long id;

    /**********
     * 套餐名称
     */
    @c("combo_name")
    public String name;

    /**********
     * 套餐描述
     */
    @c("combo_desc")
    public String desc;

    /**********
     * 套餐类型
     */
    @c("combo_type")
    public int type;

    @c("pay_method")
    public PAIPayMethod payMethod;
}
