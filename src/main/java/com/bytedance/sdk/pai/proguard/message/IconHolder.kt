/*
 * Binds the bot's avatar row: only when the message is an IconViewModel with a non-empty icon URL
 * does Picasso load that URL into the avatar view; otherwise the view is left as it was.
 */
package com.bytedance.sdk.pai.proguard.message

import android.view.View
import android.widget.ImageView
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.chat.BotMessage
import com.bytedance.sdk.pai.proguard.viewmodel.IconViewModel
import com.squareup.picasso.Picasso

/** The bot's icon row. */
class IconHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun bind(data: BotMessage, botId: String) {
        val icon = itemView.findViewById<ImageView>(R.id.riv_avatar)
        if (data is IconViewModel && data.iconUrl.isNotEmpty()) {
            Picasso.with(itemView.context).load(data.iconUrl).into(icon)
        }
    }
}
