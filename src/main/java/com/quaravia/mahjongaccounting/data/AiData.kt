/*
 * Holds one chat message with a role string and observable text, and converts it into a bot SDK
 * message; buildData creates entries whose id is the current time.
 */
package com.quaravia.mahjongaccounting.data

import android.os.Parcelable
import androidx.databinding.ObservableField
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAIBotRole
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiData(
    var id: Long = 0,
    var role: String = "",
    val messageContent: ObservableField<String> = ObservableField()
) : Parcelable {
    /**
     * Excluded from the parcel and rebuilt on every read; any role other than user, including
     * head, maps to the assistant role.
     */
    @IgnoredOnParcel
    val paiMessage: PAIBotMessage
        get() {
            return if (role == ROLE_USER) {
                // The string template turns a null content into the text "null", while the
                // assistant branch passes the raw value.
                PAIBotMessage.Builder().role(PAIBotRole.USER).content("${messageContent.get()}")
                    .build()
            } else {
                PAIBotMessage.Builder().role(PAIBotRole.ASSISTANT).content(messageContent.get())
                    .build()
            }
        }

    companion object {
        const val ROLE_HEAD = "head"
        const val ROLE_USER = "user"
        const val ROLE_AI = "assistant"
        fun buildData(role: String, content: String = ""): AiData {
            return AiData().apply {
                // Ids are millisecond timestamps, so two entries built in one millisecond share an
                // id.
                this.id = System.currentTimeMillis()
                this.role = role
                this.messageContent.set(content)
            }
        }
    }
}
