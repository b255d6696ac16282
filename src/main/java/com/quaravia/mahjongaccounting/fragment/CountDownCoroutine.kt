/*
 * Drives a one-second countdown on a VIP dialog. A flow emits the elapsed seconds, with its delays
 * run on the IO dispatcher. The collector runs in the caller's coroutine context and writes each
 * remaining time, split into three parts, to the dialog's countdown text. So the caller must call
 * it on the main thread.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.databinding.DialogVipWlBinding
import com.quaravia.mahjongaccounting.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CountDownCoroutine{

    suspend fun countDown(countDownTime:Int,tab1VipFragment: Tab1VipFragment,dialogVipWlBinding:DialogVipWlBinding) {
        flow {
            // With countDownTime 3, the emitted values are 0, 1, 2, so the text shows 3, 2, 1 and
            // never shows 0.
            for (i in 0 until countDownTime) {
                emit(i)
                delay(1000) // 每隔一秒执行一次倒计时
            }
        }
            .flowOn(Dispatchers.IO) // 在IO线程中执行倒计时操作
            .collect { second ->
                // 每隔一秒更新 UI
                val remainingSeconds = countDownTime - second
                val splitTime = TimeUtils.splitSeconds(remainingSeconds)
                dialogVipWlBinding.tvCountDown.text  =
                    "${splitTime[0]}:${splitTime[1]}:${splitTime[2]}"
            }
    }
}
