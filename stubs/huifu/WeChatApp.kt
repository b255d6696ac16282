// Stand-in for the WeChat app, which can't be had here (the WeChat SDK only hands requests to the
// installed, signed app). When the user leaves the Huifu cashier mini program, WeChat answers the
// caller as the SDK's message channel does: it starts the caller's wxapi.WXEntryActivity with the
// launch response, whose extMsg carries the Huifu payment service's status of the order.
package huifu

import android.content.Context
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.json.JSONObject

object WeChatApp {
    /**
     * The user leaves the cashier mini program of the latest WeChat order: WeChat starts
     * [context]'s package's WXEntryActivity with the launch response whose extMsg carries `payStatus`.
     */
    @JvmStatic
    fun returnFromMiniProgram(context: Context) {
        val order = HuifuPayService.lastOrder(HuifuPayService.CHANNEL_WEPAY) ?: return
        val resp = WXLaunchMiniProgram.Resp().apply {
            errCode = 0
            extMsg = JSONObject().put("payStatus", HuifuPayService.isPaid(order.outTradeNo)).toString()
        }
        val extras = Bundle().also { resp.toBundle(it) }
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(context, MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            content = "weixin://sendresp"
            bundle = extras
        })
    }
}
