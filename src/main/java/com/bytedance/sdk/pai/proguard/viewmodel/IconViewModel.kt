package com.bytedance.sdk.pai.proguard.viewmodel

import com.bytedance.sdk.pai.proguard.chat.BotMessage

/** The bot's icon, shown above the prologue of a new conversation. */
class IconViewModel(val iconUrl: String) : BotMessage()
