/*
 * Shows the typing row whatever the message, only making sure the recycled view is visible.
 */
package com.bytedance.sdk.pai.proguard.message

import android.view.View
import com.bytedance.sdk.pai.proguard.chat.BotMessage

/** The "bot is typing" row: its layout says it all. */
class PendingHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun bind(data: BotMessage, botId: String) {
        itemView.visibility = View.VISIBLE
    }
}
