/*
 * Base of every row: it holds the redraw callback, and notifyChanged invokes it, doing nothing
 * while no listener is set.
 */
package com.bytedance.sdk.pai.proguard.chat

/**
 * A row of the bot chat's message list: a message (BotMessageViewModel), the bot's icon
 * (IconViewModel) or the "bot is typing" row (PendingMessageViewModel).
 */
abstract class BotMessage {
    /** Set by the list while the row is shown: redraws the row after its state changed. */
    @Volatile
    var changeListener: (() -> Unit)? = null

    fun notifyChanged() {
        changeListener?.invoke()
    }
}
