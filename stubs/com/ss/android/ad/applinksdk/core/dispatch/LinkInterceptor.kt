// Stand-in for the AppLink SDK's dispatch interceptor (the AppLink SDK core, which can't be had
// here): answers whether a dispatched open may start its intent.
package com.ss.android.ad.applinksdk.core.dispatch

import com.ss.android.ad.applinksdk.model.LinkEvent

fun interface LinkInterceptor {
    fun canOpen(event: LinkEvent): Boolean
}
