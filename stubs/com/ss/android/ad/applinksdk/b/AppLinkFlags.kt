// Stand-in for the AppLink SDK's switches (com.ss.android.ad.applinksdk.b.AppLinkFlags, not shipped
// here). Off by default: no block-list mode (mode 0), primary mode off; a host or test sets them.
package com.ss.android.ad.applinksdk.b

object AppLinkFlags {
    @JvmStatic @Volatile var isBlockListEnabled: Boolean = false
    @JvmStatic @Volatile var mode: Int = 0
    @JvmStatic @Volatile var isPrimaryModeEnabled: Boolean = false
}
