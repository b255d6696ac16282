/*
 * Ends the interceptor chain when the request's URL contains any entry of a block list that joins
 * the settings list with the current rule's block items. A hit is logged, marks the event blocked,
 * is reported and returns an intercepted, matched result; incomplete requests, missing or empty
 * URLs and misses go on through chain.proceed().
 */
package com.ss.android.ad.applinksdk.c.b

import com.ss.android.ad.applinksdk.c.AppLinkInterceptor
import com.ss.android.ad.applinksdk.c.Chain
import com.ss.android.ad.applinksdk.core.AppLinkReporter
import com.ss.android.ad.applinksdk.d.InterceptResult
import com.ss.android.ad.applinksdk.util.AppLinkLogger
import com.ss.android.ad.applinksdk.util.AppLinkSettingsHelper

/**
 * 黑名单拦截器
 *
 * 检查 URL 是否在黑名单中，如果在则拦截
 */
class BlockListInterceptor : AppLinkInterceptor {

    override fun intercept(chain: Chain): InterceptResult {
        // 检查请求是否完整
        if (!chain.context.request.isComplete() || !chain.context.request.hasUrl()) {
            return chain.proceed()
        }

        val url = chain.context.request.openUrl ?: return chain.proceed()

        if (url.isEmpty()) {
            return chain.proceed()
        }

        // 获取黑名单（从 SDK 配置和规则中合并）
        val blockList = AppLinkSettingsHelper.appLinkBlockList.apply {
            addAll(chain.context.rules.blockItems)
        }

        val blockListItem = blockList.firstOrNull { url.contains(it) }

        if (blockListItem != null) {
            // URL 在黑名单中，拦截
            AppLinkLogger.logEvent("AppLinkInterceptor", "$url in blockList")

            // 更新事件状态
            chain.context.event.state.isBlocked = true

            // 上报跳转阻止
            AppLinkReporter.reportBlocked(chain.context.event)

            return InterceptResult(InterceptResult.OutcomeSet.intercepted(), InterceptResult.ReasonSet.matched()).apply {
                // The listener is told only if the event's config exists and is enabled.
                chain.context.event.config?.let { cfg ->
                    if (cfg.isEnabled) {
                        chain.context.event.listener?.onIntercept(this)
                    }
                }
            }
        }

        // 不在黑名单，继续执行
        return chain.proceed()
    }
}
