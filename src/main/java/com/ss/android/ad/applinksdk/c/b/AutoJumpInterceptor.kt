/*
 * Decides, as one step of an interceptor chain, whether an app link request should auto-jump;
 * incomplete requests and missing or empty URLs go on to the next interceptor through
 * chain.proceed(). With the SDK block list on, a URL hit only marks the event blocked and passes
 * on, and AppLinkFlags.mode picks the auto-jump test; with it off, the rule's auto-jump flag
 * decides. A positive decision ends the chain in buildAutoJumpResult, which flags, reports and
 * returns an intercepted result.
 */
package com.ss.android.ad.applinksdk.c.b

import com.ss.android.ad.applinksdk.b.AppLinkFlags
import com.ss.android.ad.applinksdk.c.AppLinkInterceptor
import com.ss.android.ad.applinksdk.c.Chain
import com.ss.android.ad.applinksdk.core.AppLinkReporter
import com.ss.android.ad.applinksdk.core.SdkState
import com.ss.android.ad.applinksdk.d.InterceptResult
import com.ss.android.ad.applinksdk.util.AppLinkLogger

/**
 * 自动跳转拦截器
 *
 * URL 命中 SDK 黑名单时只标记状态并放行；
 * 满足自动跳转条件时上报并返回拦截结果，否则继续执行后续拦截器
 */
class AutoJumpInterceptor : AppLinkInterceptor {

    override fun intercept(chain: Chain): InterceptResult {
        // 检查请求是否完整
        if (!chain.context.request.isComplete() || !chain.context.request.hasUrl()) {
            return chain.proceed()
        }

        val url = chain.context.request.openUrl ?: return chain.proceed()

        // 如果 URL 为空，继续
        if (url.isEmpty()) {
            return chain.proceed()
        }

        // 检查黑名单模式
        if (AppLinkFlags.isBlockListEnabled) {
            // 检查URL是否在黑名单中
            val blockItem = SdkState.blockList.firstOrNull { url.contains(it) }
            if (blockItem != null) {
                // URL 在黑名单中，设置阻止标志
                chain.context.event.state.isBlocked = true
                return chain.proceed()
            }

            // mode=0：按规则的自动跳转标志判断
            if (AppLinkFlags.mode == 0) {
                if (chain.context.rules.isAutoJump && chain.context.request.isAutoJumpAllowed) {
                    return buildAutoJumpResult(chain)
                }
                return chain.proceed()
            }

            // mode=1：按 isPrimaryModeEnabled 判断
            if (AppLinkFlags.mode == 1) {
                // Mode 1 ignores the rule and uses the global isPrimaryModeEnabled flag instead.
                if (AppLinkFlags.isPrimaryModeEnabled &&
                    chain.context.request.isAutoJumpAllowed) {
                    return buildAutoJumpResult(chain)
                }
                return chain.proceed()
            }

            // Any mode other than 0 or 1 never auto-jumps.
            return chain.proceed()
        }

        // 检查自动跳转标志
        if (chain.context.rules.isAutoJump && chain.context.request.isAutoJumpAllowed) {
            return buildAutoJumpResult(chain)
        }

        // 不需要自动跳转，继续执行
        return chain.proceed()
    }

    /**
     * 构建自动跳转结果
     */
    private fun buildAutoJumpResult(chain: Chain): InterceptResult {
        // 记录自动跳转日志
        AppLinkLogger.logEvent("AppLinkInterceptor", "isAutoJump")

        // 更新事件状态
        chain.context.event.state.isAutoJump = true

        // 上报自动跳转
        AppLinkReporter.reportAutoJump(chain.context.event)

        // 返回拦截成功
        return InterceptResult(InterceptResult.OutcomeSet.intercepted(), InterceptResult.ReasonSet.matched()).apply {
            // The listener gets the result object itself, and only when the event has a config
            // that is enabled.
            chain.context.event.config?.let { cfg ->
                if (cfg.isEnabled) {
                    chain.context.event.listener?.onIntercept(this)
                }
            }
        }
    }
}
