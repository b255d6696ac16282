package payment

import android.app.Activity
import com.welsalia.common.PayResults

/** A way to pay an order of the Huifu payment service; the outcome goes to [PayResults.Callback]. */
interface PaymentProvider {
    /**
     * Pays [transAmt] for [goodName] under order [outTradeNo] through the service's mini program
     * [miniAppOriginId] at [miniAppPath], for the service's [business].
     */
    fun startPay(
        activity: Activity,
        goodName: String,
        transAmt: Float,
        outTradeNo: String,
        miniAppOriginId: String,
        miniAppPath: String,
        business: String,
        callback: PayResults.Callback
    )
}
