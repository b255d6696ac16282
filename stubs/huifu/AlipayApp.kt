// Stand-in for the Alipay app and the Huifu Alipay cashier, which can't be had here. When the
// cashier of an order has been opened, the user comes back to the caller, who hears the Huifu
// payment service's status of the order.
package huifu

import android.os.Handler
import android.os.Looper

object AlipayApp {
    /** The user leaves the cashier of order [outTradeNo]: after a post, [onReturn] gets whether it was paid. */
    @JvmStatic
    fun returnFromCashier(outTradeNo: String, onReturn: (Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { onReturn(HuifuPayService.isPaid(outTradeNo)) }
    }
}
