/*
 * Routes a shown or not-shown report: shown runs only the optional onShown hook, while not shown
 * runs onNotShown and then the action, so the action runs here only when no ad appeared.
 */
package com.welsalia.common.topon

/**
 * Hears whether an interstitial was shown. When none could be shown (not filled in time, or the
 * page went away) the caller's [action] runs at once, so the caller goes on as if the ad had been
 * seen; a shown ad leaves [action] to [InterstitialFinishCallback].
 */
class InterstitialResultCallback(
    private val onShown: (() -> Unit)?,
    private val onNotShown: (() -> Unit)?,
    private val action: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        if (shown) {
            onShown?.invoke()
        } else {
            onNotShown?.invoke()
            action()
        }
    }
}
