/*
 * Receives the result of starting the PAI SDK and stores it in a shared flag. When the start
 * fails, it also logs a warning with the SDK's message.
 */
package com.quaravia.mahjongaccounting.utils

import android.util.Log
import com.bytedance.sdk.pai.PAISdk

/**
 * Records the PAI SDK's start outcome in [AppFlags.robotEnable], which the today's-fate form reads
 * before it sends a question to the bot.
 */
class PaiStartCallback : PAISdk.StartListener {
    override fun onStartComplete(isSuccess: Boolean, msg: String?) {
        // The flag is overwritten on every callback, so it reflects only the latest start attempt.
        AppFlags.robotEnable = isSuccess
        if (!isSuccess) {
            Log.w("PaiStartCallback", "PAI SDK did not start: $msg")
        }
    }
}
