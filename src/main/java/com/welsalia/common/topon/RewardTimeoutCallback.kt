/*
 * Reports false to the optional timeout hook and then to the caller's action, each time it runs.
 */
package com.welsalia.common.topon

/** Runs when no rewarded ad came in time: no reward, reported as false. */
class RewardTimeoutCallback(
    private val onTimeout: ((Boolean) -> Unit)?,
    private val action: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onTimeout?.invoke(false)
        action(false)
    }
}
