// Stand-in for the AppLink SDK's core.LinkListener (the AppLink SDK core, which can't be had here):
// told the outcome of an open.
package com.ss.android.ad.applinksdk.core

import com.ss.android.ad.applinksdk.model.InterceptResult

interface LinkListener {
    fun onResult(interceptResult: InterceptResult)
}
