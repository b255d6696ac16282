/*
 * Opens an ad's app through a process-wide singleton, which builds a new AppLinkOpener for each
 * call and turns the code it returns into a boolean.
 */
package com.ss.android.paidownloadlib.applink

import android.content.Context
import com.ss.android.ad.api.model.ClickModel
import org.json.JSONObject

/** Opens an ad's app through its app link (the deep link's open URL) or its package. */
class PageNavigator private constructor() {
    companion object {
        private val instance = PageNavigator()

        @JvmStatic
        fun getInstance(): PageNavigator = instance
    }

    /** True when the app link was handed to an app (through the AppLink opener, by URL). */
    fun navigate(clickModel: ClickModel, context: Context): Boolean {
        val openUrl = clickModel.model.deepLink?.openUrl
        // An ad with no deep link or an empty open URL returns false without any opener being
        // built.
        if (openUrl.isNullOrEmpty()) return false
        // The scene is fixed at 1, and the opener fills a fresh JSONObject that is discarded, so
        // its event data never reaches the caller. Only result code 1 counts as success.
        return AppLinkOpener().tryOpenByUrl(openUrl, clickModel, JSONObject(), 1, context).code == 1
    }

    /** True when the installed app [packageName] was launched (through the AppLink opener, by package). */
    fun tryOpen(clickModel: ClickModel, scene: Int, packageName: String?, context: Context): Boolean =
        AppLinkOpener().tryOpenByPackage(packageName, clickModel, JSONObject(), scene, context).code == 3
}
