// Stand-in for the AppLink SDK's core.opener.AppLinkSdk (the AppLink SDK core, which can't be had
// here): opens what an event names: the installed app of a package (its launch intent), a deeplink
// URL (an ACTION_VIEW intent aimed at the event's package, falling back to the package's launch
// intent when no activity takes the URL), or a ready intent (a bridge activity). The event's extras
// go on the intent. The outcome goes to the listener, when one is given, and is returned.
package com.ss.android.ad.applinksdk.core.opener

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.ad.applinksdk.core.LinkListener
import com.ss.android.ad.applinksdk.core.SdkState
import com.ss.android.ad.applinksdk.model.AppLinkConfig
import com.ss.android.ad.applinksdk.model.AppLinkParams
import com.ss.android.ad.applinksdk.model.InterceptResult
import com.ss.android.ad.applinksdk.model.LinkEvent

object AppLinkSdk {
    @Volatile
    private var appContext: Context? = null

    /** The context the SDK opens with when a call brings none. */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun openByPackage(event: LinkEvent, params: AppLinkParams?, config: AppLinkConfig?, listener: LinkListener?): InterceptResult {
        val context = appContext ?: SdkState.application
        val result = if (context == null) failed("no_context") else openPackage(context, event)
        listener?.onResult(result)
        return result
    }

    @JvmStatic
    fun openByUrl(context: Context?, event: LinkEvent, params: AppLinkParams?, config: AppLinkConfig?, listener: LinkListener?): InterceptResult {
        val ctx = context ?: appContext ?: SdkState.application
        val url = event.openUrl
        val result = when {
            ctx == null -> failed("no_context")
            url.isNullOrEmpty() -> failed("no_url")
            else -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                val scheme = Uri.parse(url).scheme
                if (!event.packageName.isNullOrEmpty() && scheme != "http" && scheme != "https") intent.setPackage(event.packageName)
                val byUrl = start(ctx, intent, event)
                if (byUrl.code != InterceptResult.Status.SUCCESS.code && !event.packageName.isNullOrEmpty()) openPackage(ctx, event) else byUrl
            }
        }
        listener?.onResult(result)
        return result
    }

    @JvmStatic
    fun openBridgeActivity(context: Context?, event: LinkEvent, params: AppLinkParams?, listener: LinkListener?): InterceptResult {
        val ctx = context ?: appContext ?: SdkState.application
        val intent = event.intent
        val result = when {
            ctx == null -> failed("no_context")
            intent == null -> failed("no_intent")
            else -> start(ctx, Intent(intent), event)
        }
        listener?.onResult(result)
        return result
    }

    private fun openPackage(context: Context, event: LinkEvent): InterceptResult {
        val pkg = event.packageName
        if (pkg.isNullOrEmpty()) return failed("no_package")
        val intent = context.packageManager.getLaunchIntentForPackage(pkg) ?: return failed("no_launch_intent")
        return start(context, intent, event)
    }

    private fun start(context: Context, intent: Intent, event: LinkEvent): InterceptResult {
        event.extras.keys().forEach { intent.putExtra(it, event.extras.opt(it)?.toString()) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return failed("no_activity")
        return try {
            context.startActivity(intent)
            InterceptResult(InterceptResult.Status.SUCCESS, "opened")
        } catch (e: ActivityNotFoundException) {
            failed("no_activity")
        } catch (e: SecurityException) {
            failed("not_exported")
        }
    }

    private fun failed(messageCode: String) = InterceptResult(InterceptResult.Status.FAILED, messageCode)
}
