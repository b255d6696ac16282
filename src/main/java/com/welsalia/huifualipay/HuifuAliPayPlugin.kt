/*
 * Creates the order from the good's name, empty when null, and its real price as a float, then
 * hands the order number and onResult to the cashier's return handling.
 */
package com.welsalia.huifualipay

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.data.bean.GoodInfo
import huifu.AlipayApp
import huifu.HuifuPayService

/**
 * Alipay payment through the Huifu service: an order is made for the good and its Alipay cashier
 * opened; when the user comes back, the order's status reports whether it was paid.
 */
object HuifuAliPayPlugin {

    /** Pays [good]'s realPrice; [onResult] hears once whether it was paid. */
    fun pay(activity: FragmentActivity, good: GoodInfo, onResult: (Boolean) -> Unit) {
        val order = HuifuPayService.createOrder(good.name.orEmpty(), good.realPrice.toFloat(), HuifuPayService.CHANNEL_ALIPAY)
        AlipayApp.returnFromCashier(order.outTradeNo, onResult)
    }
}
