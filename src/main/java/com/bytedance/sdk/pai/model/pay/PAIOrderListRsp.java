package com.bytedance.sdk.pai.model.pay;

import java.util.List;

import w8.c;

/******
 * 账单列表
 */
public class PAIOrderListRsp {

    /*******
     * 总量
     */
    @c("total")
    public long total;

    /*******
     * 是否有下一页
     */
    @c("has_more")
    public boolean hasMore;

    /*******
     * 账单列表
     */
    @c("list")
    public List<PAIOrder> orderList;
}
