/*
 * Row state kept in plain fields: loading changes only through setPending, while error and
 * retryListener are set directly. hasSound and isSpeaking read the same flag, which only
 * setSpeaking sets. No change redraws by itself, so callers follow each one with notifyChanged.
 */
package com.bytedance.sdk.pai.proguard.chat

import android.view.View
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage

/**
 * A message row: the message, whether it is still being sent (loading), whether sending failed
 * (error, tapped to resend through retryListener), and whether it is the answer being read
 * aloud (hasSound).
 */
class BotMessageViewModel(val botMessage: AIBotMessage) : BotMessage() {
    val message: AIBotMessage
        get() = botMessage

    var loading = false
        private set
    var error = false
    var retryListener: View.OnClickListener? = null
    private var speaking = false

    val hasSound: Boolean
        get() = speaking

    fun setPending(pending: Boolean) {
        loading = pending
    }

    fun isSpeaking(): Boolean = speaking

    fun setSpeaking(speaking: Boolean) {
        this.speaking = speaking
    }
}
