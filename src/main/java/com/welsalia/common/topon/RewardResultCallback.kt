/*
 * Collects a rewarded ad's outcome: onReward may fire any number of times and only sets the shared
 * flag, while onEnd reports the flag once and ignores later calls.
 */
package com.welsalia.common.topon

import kotlin.jvm.internal.Ref

/**
 * Follows one rewarded ad: [onReward] records the reward into [rewarded]; [onEnd] (closed, or
 * failed to show) reports once whether the reward was earned, to [onResult] and then [action].
 */
class RewardResultCallback(
    private val onResult: ((Boolean) -> Unit)?,
    private val rewarded: Ref.BooleanRef,
    private val action: (Boolean) -> Unit
) {
    private var ended = false

    fun onReward() {
        rewarded.element = true
    }

    fun onEnd() {
        if (ended) return
        ended = true
        onResult?.invoke(rewarded.element)
        action(rewarded.element)
    }
}
