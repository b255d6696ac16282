/*
 * Implemented by whoever resends; MessageAdapter calls onResend when a failed row is tapped.
 */
package com.bytedance.sdk.pai.proguard.upload

import com.bytedance.sdk.pai.proguard.chat.BotMessage

/** The message list's request to send a failed message again. */
interface MessageListener {
    fun onResend(msg: BotMessage)
}
