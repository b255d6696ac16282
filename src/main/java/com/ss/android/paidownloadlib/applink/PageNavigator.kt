package com.ss.android.paidownloadlib.applink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.ad.api.model.ClickModel

/** Opens an ad's app through its app link (the deep link's open URL). */
class PageNavigator private constructor() {
    companion object {
        private val instance = PageNavigator()

        @JvmStatic
        fun getInstance(): PageNavigator = instance
    }

    /** True when the app link was handed to an app. */
    fun navigate(clickModel: ClickModel, context: Context): Boolean {
        val openUrl = clickModel.model.deepLink?.openUrl
        if (openUrl.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        clickModel.model.packageName?.takeIf { it.isNotEmpty() }?.let { intent.setPackage(it) }
        if (intent.resolveActivity(context.packageManager) == null) return false
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
