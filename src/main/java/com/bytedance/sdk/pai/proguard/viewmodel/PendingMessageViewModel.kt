package com.bytedance.sdk.pai.proguard.viewmodel

import com.bytedance.sdk.pai.proguard.chat.BotMessage

/** The "bot is typing" row, shown from the start of a reply until its first answer. */
class PendingMessageViewModel : BotMessage()
