// Stand-in for the AppLink SDK's interceptor chain (com.ss.android.ad.applinksdk.c, not shipped
// here). Each interceptor may end the chain with a result or proceed; when all have proceeded, the
// chain opens what it was given: the URL as an ACTION_VIEW intent (aimed at the package when one is
// named), else, or when no activity takes it, the market page of the package (market://details?id=).
package com.ss.android.ad.applinksdk.c

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.ad.applinksdk.d.InterceptResult
import com.ss.android.ad.applinksdk.d.LinkEvent
import com.ss.android.ad.applinksdk.d.LinkRequest
import com.ss.android.ad.applinksdk.d.LinkRules

interface AppLinkInterceptor {
    fun intercept(chain: Chain): InterceptResult
}

/** An interceptor for http(s) links. */
interface HttpInterceptor : AppLinkInterceptor

class ChainContext(
    val androidContext: Context,
    val request: LinkRequest,
    val rules: LinkRules = LinkRules(),
    val event: LinkEvent = LinkEvent(request.openUrl, request.packageName)
)

class Chain(
    val context: ChainContext,
    private val interceptors: List<AppLinkInterceptor>,
    private val index: Int = 0
) {
    fun proceed(): InterceptResult {
        if (index < interceptors.size) {
            return interceptors[index].intercept(Chain(context, interceptors, index + 1))
        }
        return open()
    }

    private fun open(): InterceptResult {
        val request = context.request
        val pkg = request.packageName
        val url = request.openUrl
        if (!url.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (!pkg.isNullOrEmpty() && Uri.parse(url).scheme.let { it != "http" && it != "https" }) {
                intent.setPackage(pkg)
            }
            if (start(intent)) {
                return InterceptResult(InterceptResult.OutcomeSet.opened(), InterceptResult.ReasonSet.deeplink())
            }
        }
        if (!pkg.isNullOrEmpty()) {
            if (start(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))) {
                return InterceptResult(InterceptResult.OutcomeSet.opened(), InterceptResult.ReasonSet.market())
            }
        }
        return InterceptResult(InterceptResult.OutcomeSet.failed(), InterceptResult.ReasonSet.noActivity())
    }

    private fun start(intent: Intent): Boolean {
        val ctx = context.androidContext
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(ctx.packageManager) == null) return false
        return try {
            ctx.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    companion object {
        /** Runs the request through the interceptors, then opens it unless one of them ended the chain. */
        @JvmStatic
        fun run(context: ChainContext, interceptors: List<AppLinkInterceptor>): InterceptResult =
            Chain(context, interceptors).proceed()
    }
}
