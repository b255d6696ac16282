// Stand-in for the TopOn/AnyThink ad SDK (com.anythink), which can't be had here.
package com.anythink.core.api

/** Told when the user closes an ad's "shake" view. */
interface ATShakeViewListener {
    fun onDismiss()
}
