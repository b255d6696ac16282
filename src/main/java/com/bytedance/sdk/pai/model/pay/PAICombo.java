/*
 * Gson-mapped combo record: the combo_* JSON keys fill id, name, description and type, and
 * pay_method nests a PAIPayMethod object.
 */
package com.bytedance.sdk.pai.model.pay;

import com.google.gson.annotations.SerializedName;

public class PAICombo {
    /*******
     * 套餐ID
     */
    @SerializedName("combo_id")
    public long id;

    /**********
     * 套餐名称
     */
    @SerializedName("combo_name")
    public String name;

    /**********
     * 套餐描述
     */
    @SerializedName("combo_desc")
    public String desc;

    /**********
     * 套餐类型
     */
    @SerializedName("combo_type")
    public int type;

    /**
     * Nested object; it stays null when the JSON has no pay_method key.
     */
    @SerializedName("pay_method")
    public PAIPayMethod payMethod;
}
