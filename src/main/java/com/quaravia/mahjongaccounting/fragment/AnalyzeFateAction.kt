/*
 * Builds a question from the date, zodiac and time-slot fields on the fragment's binding and shows
 * a loading dialog. It then sends the question as one streamed user message to a PAI bot, and an
 * AiChatCallback built from the view model and a TodayFateResultHandler handles the replies.
 */
package com.quaravia.mahjongaccounting.fragment

import callback.AiChatCallback
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig
import com.quaravia.mahjongaccounting.data.AiData
import logging.AppLogger

class AnalyzeFateAction(private val fragment: TodayFateFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        fragment.loadingDialog.value.setMessageAndShow("正在分析中...")
        // The field texts are joined as they are, so an empty field leaves an empty gap in the
        // question.
        val content = "我的打牌日期为" + binding.tvDpDate.text +
                "，我的生肖为" + binding.etSx.text +
                "，打牌具体时间段为" + binding.etDpTime.text +
                ",请帮我分析当天打牌适合做什么搭配最有利于我。"
        val service = PAISdk.service()
        val callback = AiChatCallback(
            fragment.todayFateVm,
            TodayFateResultHandler(fragment)
        )
        AppLogger.log("TodayFateVm 问题:  $content")
        val data = AiData.buildData("user", content)
        val config = PAIBotChatConfig.Builder()
            .botId(fragment.todayFateVm.sourceId)
            .messages(mutableListOf(data.paiMessage))
            .stream(true)
            .build()
        service.chatPAIBot(fragment.todayFateVm.unlockModel, config, callback)
    }
}
