// Stand-in for the Huifu payment service (the order server and its WeChat/Alipay cashiers), which
// can't be had here. It makes orders and answers their status: no order is ever paid, unless a
// test's own call has switched payments on with paymentsSucceedForTest.
package huifu

import androidx.annotation.VisibleForTesting
import java.util.concurrent.atomic.AtomicLong

object HuifuPayService {
    const val CHANNEL_WEPAY = "wepay"
    const val CHANNEL_ALIPAY = "alipay"

    /** Set only by tests: every order made while it is true counts as paid. */
    @VisibleForTesting
    @JvmStatic
    var paymentsSucceedForTest = false

    /** An order to pay: its number, and the mini program that takes the payment. */
    class Order(
        val outTradeNo: String,
        val goodName: String,
        val amount: Float,
        val channel: String,
        val miniAppOriginId: String,
        val miniAppPath: String,
        val business: String
    )

    private val next = AtomicLong(1)
    private val paid = HashSet<String>()

    /** Makes an order of [amount] for [goodName], to be paid through [channel]. */
    @JvmStatic
    fun createOrder(goodName: String, amount: Float, channel: String): Order {
        val no = "HF" + System.currentTimeMillis() + "%04d".format(next.getAndIncrement() % 10000)
        synchronized(paid) { if (paymentsSucceedForTest) paid.add(no) }
        return Order(no, goodName, amount, channel, "gh_huifu_cashier", "pages/pay/index", "vip")
    }

    /** Whether order [outTradeNo] has been paid. */
    @JvmStatic
    fun isPaid(outTradeNo: String): Boolean = synchronized(paid) { outTradeNo in paid }
}
