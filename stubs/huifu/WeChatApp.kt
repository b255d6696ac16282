// Stand-in for the WeChat app, which can't be had here (the WeChat SDK only hands requests to the
// installed app, and the app answers through the caller's WXAPI event handler). When a payment
// mini program has been launched, it returns to the caller with the mini program's outcome, which
// is the Huifu payment service's status of the order.
package huifu

import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.json.JSONObject

object WeChatApp {
    /**
     * The user leaves the cashier mini program of order [outTradeNo]: after a post, [handler] gets
     * the launch response whose extMsg carries `payStatus`.
     */
    @JvmStatic
    fun returnFromMiniProgram(outTradeNo: String, handler: IWXAPIEventHandler) {
        Handler(Looper.getMainLooper()).post {
            val resp = WXLaunchMiniProgram.Resp().apply {
                errCode = 0
                extMsg = JSONObject().put("payStatus", HuifuPayService.isPaid(outTradeNo)).toString()
            }
            handler.onResp(resp)
        }
    }
}
