/*
 * Collects JSON, settings, package and time helpers shared across the library. Writes go through
 * put, which swallows errors, and copies and merges rebuild objects from their text so callers'
 * objects are left unchanged. Package queries go through packageInfo, which turns a missing
 * context, an empty name or an unknown package into null.
 */
package com.ss.android.paidownloadlib.util

import android.content.pm.PackageManager
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import org.json.JSONObject

/** JSON helpers of the download library; none of them throws. */
object ExtJsonUtils {
    @JvmStatic
    fun put(json: JSONObject?, key: String, value: Any?) {
        // A null json is a no-op. org.json removes the key when the value is null, and it throws
        // for NaN or infinite numbers, which is swallowed here, so that write is simply lost.
        try { json?.put(key, value) } catch (e: Exception) { }
    }

    /** A failed task the ad keeps out of the task queue ("download_task_queue_exclude_failed" of its settings). */
    @JvmStatic
    fun isFailedTaskExcluded(clickModel: com.ss.android.paidownloadad.api.model.ClickModel): Boolean =
        AppLinkSettings.getDownloadSetting(clickModel).optInt("download_task_queue_exclude_failed", 0) == 1

    /** The task-affinity fix may run: the app has a context to restart its task from. */
    @JvmStatic
    fun isEnabled(): Boolean = AppContextHolder.getContext() != null

    /**
     * putSafely, putSafe and putJsonValue are all the same as put.
     */
    @JvmStatic
    fun putSafely(json: JSONObject?, key: String, value: Any?) = put(json, key, value)

    /** Today as days since 1970 (UTC). */
    @JvmStatic
    fun getCurrentDay(): Long = System.currentTimeMillis() / 86_400_000L

    /**
     * Parsing the serialised text makes a deep copy, so nested objects are also new. A null input
     * gives an empty object.
     */
    @JvmStatic
    fun copy(json: JSONObject?): JSONObject =
        try { if (json == null) JSONObject() else JSONObject(json.toString()) } catch (e: Exception) { JSONObject() }

    /** A copy of base with every key of over put over it. */
    @JvmStatic
    fun merge(base: JSONObject?, over: JSONObject?): JSONObject {
        // Starting from a copy of base keeps both inputs unchanged.
        val result = copy(base)
        // Only top-level keys are laid over. For example, base {a:1,b:{x:1}} with over {b:{y:2}}
        // gives {a:1,b:{y:2}}.
        over?.keys()?.forEach { put(result, it, over.opt(it)) }
        return result
    }

    /** The ad's app is installed. */
    @JvmStatic
    fun isInstalledApp(model: AdDownloadModel): Boolean = isAppInstalled(AppContextHolder.getContext(), model.packageName)

    /** The model's app is installed (only an ad download model names its package). */
    @JvmStatic
    fun isInstalled(model: com.ss.android.paidownload.api.model.DownloadModel): Boolean = model is AdDownloadModel && isInstalledApp(model)

    /** The click opens the installed app through its app link. */
    @JvmStatic
    fun isAppLinkClick(clickModel: ClickModel): Boolean =
        !clickModel.model.deepLink?.openUrl.isNullOrEmpty() && isInstalledApp(clickModel.model)

    /** A browser is set as the default for web links. */
    @JvmStatic
    fun hasDefaultBrowser(): Boolean {
        // With no app context, the answer is false.
        val context = AppContextHolder.getContext() ?: return false
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("http://"))
        // MATCH_DEFAULT_ONLY limits the lookup to activities that handle the default category, so
        // the answer reflects the browser chosen for plain web links.
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // When no default is set, the system resolver, which belongs to the "android" package, is
        // returned, so that case counts as having no default browser.
        return info?.activityInfo != null && info.activityInfo.packageName != "android"
    }

    /** Puts every key of [from] into [to] (nothing when either is null). */
    @JvmStatic
    fun copyJson(from: JSONObject?, to: JSONObject?) {
        if (from == null || to == null) return
        // Keys already in to are overwritten, and its other keys are kept.
        from.keys().forEach { put(to, it, from.opt(it)) }
    }

    /** A new object with the keys of every given object, later ones over earlier ones. */
    @JvmStatic
    fun mergeJson(vararg jsons: JSONObject?): JSONObject {
        // Every step copies the result again, so none of the given objects is changed, and null
        // entries are skipped by merge.
        var result = JSONObject()
        jsons.forEach { result = merge(result, it) }
        return result
    }

    /** The free bytes of the external storage (0) or of the app's data folder (any other), 0 when unknown. */
    @JvmStatic
    fun getAvailableSpace(type: Int): Long = try {
        // Type 0 reads external storage, and any other type reads the app's files folder, which is
        // null when there is no context.
        val dir = if (type == 0) android.os.Environment.getExternalStorageDirectory() else AppContextHolder.getContext()?.filesDir
        // A missing folder, and any exception thrown while reading it, both give 0.
        dir?.usableSpace ?: 0L
    } catch (e: Exception) { 0L }

    /** [bytes] in MB rounded to two places, e.g. 1,572,864 gives 1.5; -1.0 for a negative size. */
    @JvmStatic
    fun formatSpaceSize(bytes: Long): Double =
        if (bytes < 0) -1.0 else Math.round(bytes / (1024.0 * 1024.0) * 100) / 100.0

    /** The event funnel the click belongs to ("funnel_type" of the extra; 1 the plain download funnel). */
    @JvmStatic
    fun getFunnelType(clickModel: ClickModel?): Int = clickModel?.extraInfo?.optInt("funnel_type", 1) ?: 1

    /** The start of today (local time) in ms. */
    @JvmStatic
    fun getTodayMills(): Long {
        val c = java.util.Calendar.getInstance()
        // The calendar uses the default time zone and locale, so midnight is local midnight.
        c.set(java.util.Calendar.HOUR_OF_DAY, 0); c.set(java.util.Calendar.MINUTE, 0)
        c.set(java.util.Calendar.SECOND, 0); c.set(java.util.Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    /**
     * An intent that nothing can handle gives false.
     */
    @JvmStatic
    fun canResolveIntent(context: android.content.Context, intent: android.content.Intent): Boolean =
        intent.resolveActivity(context.packageManager) != null

    @JvmStatic
    fun putSafe(json: JSONObject?, key: String, value: Any?) = put(json, key, value)

    /** [packageName] is installed on the device. */
    @JvmStatic
    fun isAppInstalled(context: android.content.Context?, packageName: String?): Boolean = packageInfo(context, packageName) != null

    /** One object with the keys of all [jsons], later ones over earlier ones. */
    @JvmStatic
    fun merge(jsons: Array<JSONObject?>): JSONObject = jsons.fold(JSONObject()) { acc, json -> merge(acc, json) }

    /** The click's fields as event JSON. */
    @JvmStatic
    fun toJson(clickModel: com.ss.android.paidownloadad.api.model.ClickModel): JSONObject =
        JSONObject().also { JsonUtils.appendClickModel(it, clickModel) }

    /** An AppLink open request, for the log. */
    @JvmStatic
    fun describe(event: Any?, params: Any?): String = "event=$event, params=$params"

    /** A web store's details link as the market:// link of the same app; other links unchanged. */
    @JvmStatic
    fun convertMarketUri(uri: android.net.Uri): android.net.Uri {
        // A market link is returned as it is.
        if (uri.scheme == "market") return uri
        // A link without an id parameter is returned unchanged.
        val id = uri.getQueryParameter("id") ?: return uri
        return android.net.Uri.parse("market://details?id=$id")
    }

    /**
     * From Android 11 package visibility may hide another app's activities from resolveActivity, so
     * a bridge intent there can't be checked beforehand.
     */
    @JvmStatic
    fun canSkipResolveCheck(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R

    @JvmStatic
    fun putJsonValue(json: JSONObject?, key: String, value: Any?) = put(json, key, value)

    /**
     * currentTimeMillis and currentTime both return the wall-clock time in milliseconds.
     */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()

    /** The dispatcher's log of a model, its event config and callback. */
    @JvmStatic
    fun toLogJson(info: com.ss.android.paidownload.api.model.DownloadInfo?, eventListener: Any?, callback: Any?): JSONObject =
        JSONObject().put("id", info?.getId()).put("download_url", info?.getDownloadUrl()).put("event_config", eventListener?.toString()).put("callback", callback?.toString())

    /** The ad opens its installed app straight away ("direct_open_enabled" of its settings). */
    @JvmStatic
    fun isDirectOpenEnabled(model: AdDownloadModel): Boolean = AppLinkSettings.getModelSetting(model).optInt("direct_open_enabled", 0) == 1

    /** The market intent is checked against the installed apps even when the setting says no ("force_market_intent_check"). */
    @JvmStatic
    fun isIntentCheckForced(): Boolean = AppLinkSettings.getGlobalSettings().optInt("force_market_intent_check", 0) == 1

    /** A market link as the markets take it: a web store's details link becomes the market:// link of the same app. */
    @JvmStatic
    fun wrapMarketUri(uri: android.net.Uri): android.net.Uri = convertMarketUri(uri)

    /** A market deep link as built (no rewriting is needed for the markets' own schemes). */
    @JvmStatic
    fun wrapUri(uri: android.net.Uri): android.net.Uri = uri

    /** The version name of the installed [packageName], null when it is not installed. */
    @JvmStatic
    fun getPackageVersion(context: android.content.Context?, packageName: String?): String? = packageInfo(context, packageName)?.versionName

    /** The version code of the installed [packageName], -1 when it is not installed. */
    @JvmStatic
    fun getVersionCode(context: android.content.Context?, packageName: String?): Long =
        packageInfo(context, packageName)?.let { androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(it) } ?: -1L

    /**
     * Only NameNotFoundException is treated as not installed.
     */
    private fun packageInfo(context: android.content.Context?, packageName: String?): android.content.pm.PackageInfo? =
        if (context == null || packageName.isNullOrEmpty()) null
        else try { context.packageManager.getPackageInfo(packageName, 0) } catch (e: PackageManager.NameNotFoundException) { null }

    /** Compares dotted versions part by part ("8.10" > "8.7.2"); a missing version is the lowest. */
    @JvmStatic
    fun compareVersion(version: String?, other: String?): Int {
        // Two nulls are equal, and a null on one side only ranks lowest.
        if (version == null || other == null) return if (version == other) 0 else if (version == null) -1 else 1
        // A part that is not a number counts as 0, so "1.x" compares as "1.0".
        val a = version.split(".").map { it.toIntOrNull() ?: 0 }
        val b = other.split(".").map { it.toIntOrNull() ?: 0 }
        // The shorter list is padded with zeros, so "1.0" equals "1" and the result is 0.
        for (i in 0 until maxOf(a.size, b.size)) {
            // The first differing part decides the result. For example, "8.10" against "8.7.2"
            // compares 8 with 8 and then 10 with 7, and returns a positive value.
            val c = (a.getOrNull(i) ?: 0).compareTo(b.getOrNull(i) ?: 0)
            if (c != 0) return c
        }
        return 0
    }
}
