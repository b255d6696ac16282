/*
 * Runs the optional close hook first, then the caller's action, on every invocation.
 */
package com.welsalia.common.topon

/** Runs when a shown interstitial is closed: then the caller's [action] runs. */
class InterstitialFinishCallback(
    private val onClosed: (() -> Unit)?,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClosed?.invoke()
        action()
    }
}
