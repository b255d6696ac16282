/*
 * Decorator over an IAIBotChatCallback: every method posts a call to the wrapped callback on the
 * main looper and returns at once. A Handler runs posts in the order they were made, so start,
 * messages, error and end arrive in the order they were sent. Even a call made on the main thread
 * runs later, not inline.
 */
package com.bytedance.sdk.pai.proguard.chat

import android.os.Handler
import android.os.Looper
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIOthers
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback

/**
 * Hands a chat stream's events (read on the network thread) to the main thread, in order, so the
 * presenter changes the list the screen shows only on the thread that draws it.
 */
class MainThreadChatCallback(private val callback: IAIBotChatCallback) : IAIBotChatCallback {
    private val main = Handler(Looper.getMainLooper())

    override fun onStart(others: AIOthers?) {
        main.post { callback.onStart(others) }
    }

    override fun onMessage(chatDetail: BotChatDetail?, message: AIBotMessage?) {
        main.post { callback.onMessage(chatDetail, message) }
    }

    override fun onError(error: AIError?) {
        main.post { callback.onError(error) }
    }

    override fun onEnd() {
        main.post { callback.onEnd() }
    }
}
