package com.bytedance.sdk.pai.model.pay;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/******
 * 账单列表
 */
public class PAIOrderListRsp {

    /*******
     * 总量
     */
    @SerializedName("total")
    public long total;

    /*******
     * 是否有下一页
     */
    @SerializedName("has_more")
    public boolean hasMore;

    /*******
     * 账单列表
     */
    @SerializedName("list")
    public List<PAIOrder> orderList;
}
