/*
 * Interface whose abstract methods a screen implements and whose default methods only forward, so
 * an implementer writes each screen action once. The forwarding methods pass their arguments
 * through unchanged, except setBotInfo, which turns a null state into 0 before calling
 * updateHeader. The presenter can therefore use either name for an action and reach the same
 * screen method.
 */
package com.bytedance.sdk.pai.proguard.chat

/**
 * What the presenter drives on the chat screen. The presenter's calls (setBotInfo, onItem*,
 * setMessages, showLoadError) map onto the screen's own methods.
 */
interface BotChatView {
    fun showLoading()

    fun hideLoading()

    fun showError()

    fun addMessages(content: List<BotMessage>)

    fun updateHeader(iconUrl: String?, name: String?, favoriteStatus: Long)

    fun notifyMessageInserted(insertIndex: Int)

    fun notifyMessageChanged(changeIndex: Int)

    fun notifyMessageRemoved(removeIndex: Int)

    fun notifyMessageRangeInserted(index: Int, count: Int)

    fun sendText(text: String)

    /** Puts recognized speech into the input box without sending it. */
    fun setInputText(text: String)

    fun setBotInfo(iconUrl: String?, name: String?, state: Long?) = updateHeader(iconUrl, name, state ?: 0L)

    fun setMessages(messages: List<BotMessage>) = addMessages(messages)

    fun showLoadError() = showError()

    fun onItemInserted(insertIndex: Int) = notifyMessageInserted(insertIndex)

    fun onItemChanged(changeIndex: Int) = notifyMessageChanged(changeIndex)

    fun onItemRemoved(removeIndex: Int) = notifyMessageRemoved(removeIndex)

    fun onItemRangeInserted(index: Int, count: Int) = notifyMessageRangeInserted(index, count)
}
