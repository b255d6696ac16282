/*
 * Pays through WeChat by launching a mini program: startPay shows a pay dialog, stores the order
 * in pendingPay and sends a launch request carrying the order and access token in its path. onResp
 * then reads payStatus from the returned extMsg JSON, closes the dialog, reports through the
 * stored callback and, on failure, opens HuifuPayFailActivity. setDefaultAppId must run first, and
 * a second startPay replaces the pending order.
 */
package wechatpay

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.util.ActivityNavigator
import com.welsalia.common.PayResults
import com.welsalia.huifuwepay.module.fail.HuifuPayFailActivity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.b
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import logging.AppLogger
import org.json.JSONObject
import payment.PaymentProvider
import session.UserSession
import java.util.Locale

/**
 * 微信支付辅助类，实现 PaymentProvider 接口
 * 微信必须配置，否则不支付
 */
object WechatPayHelper : PaymentProvider, IWXAPIEventHandler {
    // 接口域名
    private const val API_DOMAIN = "app-api.paysvc.example"

    private var wxApi: IWXAPI? = null
    private var appId: String? = null
    /**
     * Non-null only after startPay with a FragmentActivity; onResp dismisses and clears it.
     */
    private var payDialog: CommonBindDialog<*>? = null
    /**
     * Order awaiting WeChat's response; onResp ignores responses while this is null and clears it
     * after reporting.
     */
    private var pendingPay: PayParams? = null

    private data class PayParams(
        val activity: Activity,
        val outTradeNo: String,
        val goodsDesc: String,
        val transAmt:Float,
        val wxCallback: (Boolean, String, String) -> Unit
    )

    fun setDefaultAppId() {
        appId = "YOUR_WX_APP_ID"
    }


    override fun startPay(
        activity: Activity,
        goodName: String,
        transAmt:Float,
        outTradeNo: String,
        miniAppOriginId: String,
        miniAppPath: String,
        business: String,
        callback: PayResults.Callback
    ) {
        // Throws IllegalArgumentException when appId is null or empty, before any dialog or
        // request is created.
        require(!appId.isNullOrEmpty()) { "please config wxAppId" }

        if (activity is FragmentActivity) {
            payDialog = b.a(PayDialogConfigurer).apply {
                l(activity)
            }
        }

        wxApi = WXAPIFactory.createWXAPI(activity, appId)
        pendingPay = PayParams(activity, outTradeNo, goodName, transAmt, callback)

        val req = WXLaunchMiniProgram.Req().apply {
            userName = miniAppOriginId

            // The amount uses Locale.US with two decimals, so 12.5 becomes 12.50 with a dot
            // separator whatever the device locale.
            val path = "${miniAppPath}?business=${business}&outTradeNo=${outTradeNo}&goodsDesc=${goodName}&transAmt=${String.format(Locale.US, "%.2f", transAmt)}&token=${UserSession.getAuthTokenInfo(activity)?.access_token}"

            this@apply.path = path
            AppLogger.log("wechatPay, goodName: ${goodName}, amount: ${transAmt}, outTradeNo: ${outTradeNo}, miniAppOriginId: ${miniAppOriginId}, business: ${business}, miniAppPath: ${miniAppPath}")
            if (API_DOMAIN.contains("192.168")) {
                // 开发环境
                miniprogramType = 2
            }
        }
        wxApi?.sendReq(req)
    }

    override fun onReq(req: BaseReq?) {
        // do nothing
    }

    override fun onResp(resp: BaseResp?) {
        if (resp?.type != ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) return

        val payParams = pendingPay ?: return
        val launchResp = resp as WXLaunchMiniProgram.Resp
        val extMsg = launchResp.extMsg
        AppLogger.log("onResp, resp: ${launchResp.errCode}, ${extMsg}")
        // A missing or malformed extMsg, or one with no payStatus field, counts as failure through
        // the false default.
        val status = runCatching {
            val json = JSONObject(extMsg)
            json.getBoolean("payStatus")
        }.getOrDefault(false)

        payDialog?.dismissAllowingStateLoss()
        payDialog = null
        // Every false status, including a parse failure, reports the same cancel message and opens
        // the fail screen.
        if (status) {
            payParams.wxCallback.invoke(true, "支付成功", "8000")
        } else {
            payParams.wxCallback.invoke(false, "用户取消", "2")
            ActivityNavigator(payParams.activity).apply {
                putExtra("INTENT_AMOUNT", payParams.transAmt)
                putExtra("INTENT_ORDER_NO", payParams.outTradeNo)
                putExtra("INTENT_GOOD_NAME", payParams.goodsDesc)
            }.startActivity(HuifuPayFailActivity::class.java, null)
        }
        // Cleared last, so a later response without a new startPay is ignored.
        pendingPay = null

    }
}
