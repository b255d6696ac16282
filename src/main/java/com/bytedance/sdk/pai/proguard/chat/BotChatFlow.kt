/*
 * Callback the presenter invokes for one sent message: onStarted clears the row's pending and
 * error marks, while onFailed sets the error and installs a tap handler. Each change ends with
 * notifyChanged, so the row on screen is redrawn.
 */
package com.bytedance.sdk.pai.proguard.chat

import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage

/**
 * The sending state of one user message: sending until the reply starts; on failure the row is
 * marked failed and tapping the mark sends the same text again.
 */
class BotChatFlow(
    private val presenter: BotChatPresenter,
    private val viewModel: BotMessageViewModel,
    private val botMessage: AIBotMessage
) : BotChatPresenter.ChatFlowCallback {

    override fun onStarted() {
        viewModel.setPending(false)
        viewModel.error = false
        viewModel.retryListener = null
        viewModel.notifyChanged()
    }

    override fun onFailed() {
        viewModel.setPending(false)
        viewModel.error = true
        viewModel.retryListener = android.view.View.OnClickListener {
            // Cleared and redrawn before the resend, so the failure mark disappears as soon as the
            // row is tapped.
            viewModel.error = false
            viewModel.notifyChanged()
            presenter.resendMessage(viewModel)
        }
        viewModel.notifyChanged()
    }

    override fun toString(): String = "BotChatFlow(${botMessage.content})"
}
