/*
 * Repairs a link event's logExtra, packageName and openUrl from rule data cached by rule ID.
 * reviseData runs only when the enable_revise_data A/B setting is 1, its default, and the event
 * asks for revision, and it changes nothing when no rule is cached for the event's ruleId.
 */
package com.ss.android.ad.applinksdk.core

import com.ss.android.ad.applinksdk.d.LinkData
import com.ss.android.ad.applinksdk.d.LinkEvent
import com.ss.android.ad.applinksdk.util.AppLinkLogger
import com.ss.android.ad.applinksdk.util.LruMap
import org.json.JSONException
import org.json.JSONObject

/**
 * 链接数据修订器
 * 负责根据规则ID修正事件中的关键字段
 * 
 * 从缓存的规则数据中修正logExtra、packageName、openUrl字段
 */
object LinkDataReviser {

    private val ruleCache = RuleCache()

    class RuleCache : LruMap<Long, LinkData>(8, 8)


    /**
     * 根据规则ID获取规则数据
     */
    private fun getRule(ruleId: Long): LinkData? = ruleCache[ruleId]

    /**
     * 检查数据修正功能是否启用
     */
    private fun isReviseEnabled(): Boolean {
        val abSettings = SdkState.settings.abSettings
        return abSettings.optInt("enable_revise_data", 1) == 1
    }

    /**
     * 修正事件数据
     * 根据规则ID修正logExtra、packageName、openUrl字段
     * 
     * @param event 需要修正的链接事件
     */
    fun reviseData(event: LinkEvent) {
        if (!isReviseEnabled() || !event.needsRevise) {
            return
        }

        getRule(event.ruleId)?.let { rule ->
            event.apply {
                // 修正logExtra
                if (logExtra.isNullOrEmpty() || !isValidJson(logExtra)) {
                    // Replaced when null, empty or not a JSON object: "abc" and "[1]" both fail to
                    // parse as a JSONObject and are replaced.
                    logExtra = rule.logExtra
                    AppLinkLogger.logMessage("revise logExtra")
                }

                // 修正packageName
                if (!rule.packageName.isNullOrEmpty() && rule.packageName != packageName) {
                    packageName = rule.packageName
                    AppLinkLogger.logMessage("revise packageName")
                }

                // 修正openUrl
                if (!rule.openUrl.isNullOrEmpty() && rule.openUrl != openUrl) {
                    openUrl = rule.openUrl
                    AppLinkLogger.logMessage("revise openUrl")
                }
            }
        }

    }

    private fun isValidJson(json: String?): Boolean {
        if (json == null) {
            return false
        }
        // Parsing is the test: the constructor throws JSONException for anything that is not a
        // JSON object.
        return try {
            JSONObject(json)
            true
        } catch (e: JSONException) {
            false
        }
    }
}
