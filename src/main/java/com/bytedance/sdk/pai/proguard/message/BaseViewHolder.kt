/*
 * Lets the chat adapter bind every row type the same way, handing each row its message and the bot
 * id.
 */
package com.bytedance.sdk.pai.proguard.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.pai.proguard.chat.BotMessage

/** A row of the bot chat's message list, bound to one BotMessage of the given bot. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: BotMessage, botId: String)
}
