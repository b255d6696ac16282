/*
 * Answers the is_opt_hook switch with one debug log line through AppLinkLogger; apply does nothing
 * but that logDebug call.
 */
package com.ss.android.paidownloadlib.util

/**
 * The "is_opt_hook" optimisation of the action path. It changes nothing on this host: the library
 * hooks no system classes here, so applying it only logs that it was asked for.
 */
object HookOptimizer {
    @JvmStatic
    fun apply() = AppLinkLogger.logDebug("HookOptimizer", "apply", "is_opt_hook is on; no hook is installed on this host")
}
