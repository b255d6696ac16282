/*
 * Runs a countdown of countDownTime seconds on the tab 2 screen and suspends until the countdown
 * ends.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.databinding.FragmentTab2Binding
import com.quaravia.mahjongaccounting.utils.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class Tab2CountDownAction(
    private val countDownTime: Int,
    private val fragment: Tab2Fragment,
    private val binding: FragmentTab2Binding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits one tick per second and shows the remaining time as three parts
        flow {
            // With countDownTime 3, this emits 0, 1 and 2, so 3, 2 and 1 remain and 0 is never
            // shown. Zero or a negative count emits nothing.
            for (i in 0..<countDownTime) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.IO).collect {
            val times = TimeUtils.splitSeconds(countDownTime - it)
            // splitSeconds must return at least three parts.
            binding.tvCountDown.text = times[0] + ":" + times[1] + ":" + times[2]
        }
    }
}
