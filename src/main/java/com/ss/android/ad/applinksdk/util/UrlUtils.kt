/*
 * Provides small helpers for merging JSON, reading numbers and strings leniently, and classifying
 * URLs as quick-app or Xiaomi market links. The two URL checks are switched by A/B values read
 * through AppLinkSettingsHelper.
 */
package com.ss.android.ad.applinksdk.util

import android.net.Uri
import android.os.Build
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

object UrlUtils {
    /**
     * merge the fields of all non-null json objects into a new one
     */
    @JvmStatic
    fun mergeJson(vararg jsons: JSONObject?): JSONObject {
        val mergedJson = JSONObject()
        // Later arguments win on shared keys: merging {a:1,b:2} then {b:3} gives {a:1,b:3}; null
        // arguments are skipped.
        for (json in jsons) {
            if (json != null) {
                copyFields(json, mergedJson)
            }
        }
        return mergedJson
    }

    /**
     * copy source json fields to target json.
     */
    private fun copyFields(source: JSONObject, target: JSONObject): JSONObject {
        try {
            val iterator = source.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                target.put(key, source.get(key))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return target
    }

    fun optLong(obj: JSONObject?, key: String?): Long {
        var value: Long = 0
        if (obj != null) {
            // optString turns a missing key into an empty string and numbers into text. So a
            // missing key, "12a" or 3.5 all end as 0, while 42 or "42" gives 42.
            val tempStr = obj.optString(key)
            try {
                value = tempStr.toLong()
            } catch (e: NumberFormatException) {
                // ignore
            }
        }
        return value
    }

    /**
     * 选择第一个非空的字符串
     */
    fun firstNonEmpty(vararg args: String?): String? {
        for (v in args) {
            if (v != null && v.isNotEmpty()) {
                return v
            }
        }
        // Returns an empty string, not null, when every argument is null or empty.
        return ""
    }

    /**
     * 是否是快应用跳转链接
     */
    fun isQuickAppLink(openUrl: String?): Boolean {
        if (openUrl == null || openUrl.isEmpty()) {
            return false
        }
        val intent = Uri.parse(openUrl)
        val scheme = intent.scheme
        val enableFastV2 = AppLinkSettingsHelper.getAbSettings().optInt("enable_quick_app", 0)
        val isFastApp: Boolean
        if (enableFastV2 == 0) {
            //如果没有开，只兼容hap系列
            isFastApp = "hap" == scheme || "hwfastapp" == scheme
        } else {
            //开启后，hapjs.org的链接也视为快应用
            isFastApp = ("hap" == scheme || "hwfastapp" == scheme
                    || openUrl.startsWith("http://hapjs.org/app") || openUrl.startsWith("https://hapjs.org/app"))
        }
        return isFastApp
    }

    /**
     * 是否是小米设备上的应用市场链接
     */
    fun isXiaomiMarketUri(intent: Uri?): Boolean {
        val abSettings = AppLinkSettingsHelper.getAbSettings()
        // enable_mi_market defaults to 1, so the check is on unless the settings set another
        // value.
        val enableMiMarket = abSettings.optInt("enable_mi_market", 1)
        if (enableMiMarket != 1) {
            return false
        }
        if (("market" == intent?.scheme
                        || "market" == intent?.scheme)) {
            // The manufacturer match is a lowercase substring test; a null Uri or a non-market
            // scheme returns false.
            val brand = Build.MANUFACTURER
            if (brand != null && brand.lowercase(Locale.getDefault()).contains("xiaomi")) {
                return true
            }
        }
        return false
    }


}
