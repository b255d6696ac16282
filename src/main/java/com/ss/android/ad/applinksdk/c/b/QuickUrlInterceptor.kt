package com.ss.android.ad.applinksdk.c.b

import android.net.Uri
import com.ss.android.ad.applinksdk.c.Chain
import com.ss.android.ad.applinksdk.c.HttpInterceptor
import com.ss.android.ad.applinksdk.core.AppLinkReporter
import com.ss.android.ad.applinksdk.d.InterceptResult
import com.ss.android.ad.applinksdk.util.AppLinkSettingsHelper
import com.ss.android.ad.applinksdk.util.UrlUtils
import org.json.JSONObject

/**
 * Quick App HTTP 协议拦截器
 *
 * 处理 HTTP/HTTPS 协议的快应用链接
 */
class QuickUrlInterceptor : HttpInterceptor {

    override fun intercept(chain: Chain): InterceptResult {
        val url = chain.context.request.openUrl
        val uri = Uri.parse(url)
        val scheme = uri.scheme

        // 只处理 HTTP/HTTPS 协议
        if (scheme != "https" && scheme != "http") {
            return chain.proceed()
        }

        // 检查是否是快应用链接
        val isQuickAppLink = UrlUtils.isQuickAppLink(url)

        if (isQuickAppLink) {
            // 上报快应用 URL 事件
            AppLinkReporter.report(
                "bdal_applink_quick_url_http",
                runCatching {
                    JSONObject()
                        .putOpt("open_url", url)
                        .put("cid", chain.context.request.cid)
                }.getOrNull()
            )

            // 按配置改写快应用链接
            applyHapUrlRewrite(url, chain)

            // 快应用链接，继续拦截器链
            return chain.proceed()
        } else {
            // 不是快应用链接，返回放行
            AppLinkReporter.report(
                "bdal_ruler_not_match",
                runCatching {
                    JSONObject().putOpt("do_not_handle_url", url)
                }.getOrNull()
            )

            // No chain.proceed() here, so later interceptors never run for a web link that is not
            // a quick app link.
            return InterceptResult(InterceptResult.OutcomeSet.passedThrough(), InterceptResult.ReasonSet.notMatched()).apply {
                chain.context.event.config?.let { cfg ->
                    if (cfg.isEnabled) {
                        chain.context.event.listener?.onIntercept(this)
                    }
                }
            }
        }
    }

    /**
     * 应用 hap URL 重写规则
     *
     * 将 hapjs.org 的 HTTP/HTTPS 快应用链接改写为 hap:// 协议
     */
    private fun applyHapUrlRewrite(url: String?, chain: Chain) {
        if (url.isNullOrEmpty()) return

        // The rewrite stays off unless the A/B setting enable_change_quick_url is present and
        // non-zero.
        val swUrlSwitch = AppLinkSettingsHelper.getAbSettings().optInt("enable_change_quick_url", 0)
        if (swUrlSwitch == 0) return

        chain.context.request.openUrl = if (url.contains("http://hapjs.org/app")) {
            url.replace("http://hapjs.org/app", "hap://app")
        } else {
            url.replace("https://hapjs.org/app", "hap://app")
        }
    }
}
