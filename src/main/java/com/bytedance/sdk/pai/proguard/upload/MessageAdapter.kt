/*
 * Feeds the chat RecyclerView from a list of BotMessage items that the presenter owns. addMessages
 * swaps in that list and redraws every row; after that, the presenter edits the same list and
 * sends its own notifications. getItemViewType sorts each item into one of four row kinds, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder hooks up the item's change
 * callback, plus a retry click for failed messages that goes to the MessageListener, before
 * handing the item to its holder.
 */
package com.bytedance.sdk.pai.proguard.upload

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.model.bot.AIBotRole
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.chat.BotMessage
import com.bytedance.sdk.pai.proguard.chat.BotMessageViewModel
import com.bytedance.sdk.pai.proguard.message.BaseViewHolder
import com.bytedance.sdk.pai.proguard.message.BotMessageHolder
import com.bytedance.sdk.pai.proguard.message.IconHolder
import com.bytedance.sdk.pai.proguard.message.PendingHolder
import com.bytedance.sdk.pai.proguard.viewmodel.IconViewModel

/**
 * The chat's message list. It shows the presenter's own list (handed over by addMessages), so
 * the presenter's insert/change/remove notifications match its rows. A row whose state changes
 * by itself (sending done or failed) redraws through the item's change listener.
 */
class MessageAdapter(private val botId: String) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Replaced as a whole by addMessages; every position lookup below reads whichever list is
     * current.
     */
    private var items: MutableList<BotMessage> = ArrayList()
    private var messageListener: MessageListener? = null
    private var chatListener: IAIBotChatListener? = null
    /**
     * Change callbacks can fire off the main thread, so their redraws are posted through this
     * handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setMessageListener(listener: MessageListener) {
        messageListener = listener
    }

    fun setChatListener(listener: IAIBotChatListener?) {
        chatListener = listener
    }

    /**
     * The presenter hands over its own list (when the view is made, and again after it filled the
     * list with history or onboarding): the adapter shows that list and redraws all of it.
     */
    fun addMessages(content: List<BotMessage>) {
        // A MutableList is kept as the same object, so the presenter's later edits show here with
        // no copy. Any other List is copied, and later changes to the original are not seen.
        items = if (content is MutableList<BotMessage>) content else content.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Example: an IconViewModel gives 0, a user message gives 1 and a bot reply gives 2. A
        // PendingMessageViewModel, or any other BotMessage, falls to 3.
        return when (val item = items[position]) {
            is IconViewModel -> TYPE_ICON
            is BotMessageViewModel -> if (item.botMessage.role == AIBotRole.USER) TYPE_USER else TYPE_BOT
            else -> TYPE_PENDING
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ICON -> IconHolder(inflater.inflate(R.layout.item_bot_icon, parent, false))
            TYPE_USER -> BotMessageHolder(inflater.inflate(R.layout.item_bot_message_user, parent, false))
            TYPE_BOT -> BotMessageHolder(inflater.inflate(R.layout.item_bot_message_bot, parent, false))
            else -> PendingHolder(inflater.inflate(R.layout.item_bot_pending, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // Set again on every bind. The index is looked up when the change fires, not captured now.
        // An item bound at 3 with two rows inserted above it redraws row 5; a removed item gives
        // -1 and is skipped.
        item.changeListener = {
            mainHandler.post {
                val index = items.indexOf(item)
                if (index >= 0) notifyItemChanged(index)
            }
        }
        // Attached once, and only to a failed message. A message that fails after it was bound
        // fires its change callback, is rebound, and gets the listener then. With no
        // MessageListener set, the click does nothing.
        if (item is BotMessageViewModel && item.error && item.retryListener == null) {
            item.retryListener = android.view.View.OnClickListener { messageListener?.onResend(item) }
        }
        holder.bind(item, botId)
    }

    companion object {
        private const val TYPE_ICON = 0
        private const val TYPE_USER = 1
        private const val TYPE_BOT = 2
        private const val TYPE_PENDING = 3
    }
}
