/*
 * Click handler that only forwards: each tap calls toggleSpeech on the fragment with the button it
 * was built with, ignoring the clicked view.
 */
package com.bytedance.sdk.pai.proguard.chat

import android.view.View
import android.widget.ImageView

/** The title bar's voice button: turns reading answers aloud on or off. */
class SpeechToggleListener(
    private val voiceBtn: ImageView,
    private val fragment: BotChatFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.toggleSpeech(voiceBtn)
    }
}
