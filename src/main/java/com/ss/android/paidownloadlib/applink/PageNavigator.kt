package com.ss.android.paidownloadlib.applink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import org.json.JSONObject

/** Opens an ad's app through its app link (the deep link's open URL) or its package, or its web page. */
class PageNavigator private constructor() {
    companion object {
        private val instance = PageNavigator()

        @JvmStatic
        fun getInstance(): PageNavigator = instance
    }

    /** True when the app link was handed to an app (through the AppLink opener, by URL). */
    fun navigate(clickModel: ClickModel, context: Context): Boolean {
        val openUrl = clickModel.model.deepLink?.openUrl
        if (openUrl.isNullOrEmpty()) return false
        return AppLinkOpener().tryOpenByUrl(openUrl, clickModel, JSONObject(), 1, context).code == 1
    }

    /** True when the installed app [packageName] was launched (through the AppLink opener, by package). */
    fun tryOpen(clickModel: ClickModel, scene: Int, packageName: String?, context: Context): Boolean =
        AppLinkOpener().tryOpenByPackage(packageName, clickModel, JSONObject(), scene, context).code == 3

    /** Opens the ad's web (landing) page; false when it has none or nothing can show it. */
    fun openWeb(context: Context, model: AdDownloadModel): Boolean {
        val webUrl = model.deepLink?.webUrl
        if (webUrl.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }
}
