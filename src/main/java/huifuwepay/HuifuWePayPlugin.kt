/*
 * Pays a good with WeChat through the Huifu service. It creates a Huifu order for the good's name
 * and price, then hands the order's mini program details to WechatPayHelper. The caller only
 * learns whether the payment succeeded.
 */
package huifuwepay

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.PayResults
import com.welsalia.common.data.bean.GoodInfo
import huifu.HuifuPayService
import wechatpay.WechatPayHelper

/**
 * WeChat payment through the Huifu service: an order is made for the good, WechatPayHelper opens
 * the service's cashier mini program in WeChat, and WeChat's answer (through wxapi.WXEntryActivity)
 * reports whether it was paid.
 */
object HuifuWePayPlugin {

    /** True once [prepare] has configured the WeChat app id. */
    var prepared = false
        private set

    /**
     * Sets WechatPayHelper's default app id. Calling it again simply repeats the setting.
     */
    fun prepare() {
        WechatPayHelper.setDefaultAppId()
        prepared = true
    }

    /** Pays [good]'s realPrice; [onResult] hears once whether it was paid. */
    fun pay(activity: FragmentActivity, good: GoodInfo, onResult: (Boolean) -> Unit) {
        // pay prepares itself on first use, so callers do not have to call prepare first.
        if (!prepared) prepare()
        val name = good.name.orEmpty()
        // realPrice is converted to Float. This is the same amount that goes into the order and to
        // WechatPayHelper.
        val amount = good.realPrice.toFloat()
        // The order's trade number, mini program id, path and business are passed straight on to
        // startPay.
        val order = HuifuPayService.createOrder(name, amount, HuifuPayService.CHANNEL_WEPAY)
        WechatPayHelper.startPay(
            activity, name, amount, order.outTradeNo, order.miniAppOriginId, order.miniAppPath,
            order.business, PayResultCallback(onResult)
        )
    }

    /** Passes on only whether the payment succeeded. */
    private class PayResultCallback(private val onResult: (Boolean) -> Unit) : PayResults.Callback {
        /**
         * The message and the code are dropped; only the success flag reaches onResult.
         */
        override fun invoke(success: Boolean, message: String, code: String) = onResult(success)
    }
}
