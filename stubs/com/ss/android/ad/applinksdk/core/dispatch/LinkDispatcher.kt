// Stand-in for the AppLink SDK's LinkDispatcher (the AppLink SDK core, which can't be had here): it
// starts the market intent an open request carries (through AppLinkSdk) and answers the outcome.
package com.ss.android.ad.applinksdk.core.dispatch

import android.content.Context
import com.ss.android.ad.applinksdk.core.LinkListener
import com.ss.android.ad.applinksdk.core.opener.AppLinkSdk
import com.ss.android.ad.applinksdk.model.AppLinkConfig
import com.ss.android.ad.applinksdk.model.InterceptResult
import com.ss.android.ad.applinksdk.model.LinkData
import com.ss.android.ad.applinksdk.model.LinkEvent

object LinkDispatcher {
    /** Opens the event's intent unless [interceptor] refuses it; [listener] hears the outcome. */
    @JvmStatic
    fun openLink(context: Context?, event: LinkEvent, data: LinkData?, config: AppLinkConfig?, interceptor: LinkInterceptor?, listener: LinkListener?) {
        val result = openLinkForResult(context, event, data, interceptor)
        listener?.onResult(result)
    }

    @JvmStatic
    fun openLinkForResult(context: Context?, event: LinkEvent, data: LinkData?, interceptor: LinkInterceptor?): InterceptResult =
        if (interceptor != null && !interceptor.canOpen(event)) InterceptResult(InterceptResult.Status.FAILED, "intercepted")
        else AppLinkSdk.openBridgeActivity(context, event, data, null)
}
