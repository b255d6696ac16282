// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here.
package com.anythink.core.api

/** Why a placement could not be loaded or shown. */
class AdError(val code: String, val desc: String) {
    val fullErrorInfo: String get() = "code:[ $code ] desc:[ $desc ]"

    override fun toString() = fullErrorInfo
}
