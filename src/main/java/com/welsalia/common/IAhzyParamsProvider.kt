package com.welsalia.common

/**
 * Parameters the application hands to the library.
 */
interface IAhzyParamsProvider {
    /** Called by the ad setup before the plugins start; a debug build may switch on SDK logging here. */
    fun isDebug()
}
