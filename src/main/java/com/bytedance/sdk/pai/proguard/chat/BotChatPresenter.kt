/*
 * Drives a bot chat screen by keeping one ordered list of rows that a BotChatView renders and is
 * told about row by row. On open it reads a conversation id stored per bot. With a stored id it
 * fetches the bot info and pages of history in parallel; without one it starts empty and adds the
 * bot's onboarding rows. Each sent message goes through an optional unlock step and the cancelling
 * of any earlier chat, then a streaming request whose callbacks add answers, save the conversation
 * id and feed text-to-speech. File uploads, tool-call replies, speech input and favouriting run
 * beside this and share the same list, upload-id queues and view reference.
 */
package com.bytedance.sdk.pai.proguard.chat

import log.Logger
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.widget.Toast
import app.ai.net.AiUrls
import app.ai.net.BotApi
import app.ai.net.ChatEventListener
import app.ai.net.ChatMetricsCallback
import app.ai.net.FavoriteCallback
import app.ai.net.UploadFileCallback
import util.AppContextHolder
import util.JsonUtil
import com.bytedance.sdk.ai_common.idl.model.AiFavoriteRequest
import com.bytedance.sdk.ai_common.idl.model.CozeUploadFileRequest
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.internal.sse.RealEventSource
import com.bytedance.sdk.djx.utils.thread.TTExecutor
import com.bytedance.sdk.djx.utils.thread.TTRunnable
import com.bytedance.sdk.pai.proguard.agent.AgentApi
import com.bytedance.sdk.pai.proguard.viewmodel.IconViewModel
import com.bytedance.sdk.pai.proguard.viewmodel.PendingMessageViewModel
import com.bytedance.sdk.pai.proguard.tts.TtsEndStatus
import com.bytedance.sdk.pai.proguard.speech.AsrConfig
import com.bytedance.sdk.pai.proguard.speech.AsrListener
import com.bytedance.sdk.pai.proguard.speech.AsrResult
import com.bytedance.sdk.pai.proguard.tts2.TtsMessage
import com.bytedance.sdk.pai.proguard.tts2.TtsPlayer
import com.bytedance.sdk.pai.proguard.speech.AudioRecorder
import com.bytedance.sdk.pai.proguard.upload.FileEntity
import com.alralin.sdk.ai_common.api.AISdkManager
import com.alralin.sdk.ai_common.api.IAINetService
import com.alralin.sdk.ai_common.api.interfaces.AIBotChatBizType
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.interfaces.IAIBotToolListener
import com.alralin.sdk.ai_common.api.interfaces.IAIToolCallback
import com.alralin.sdk.ai_common.api.interfaces.UnlockCallback
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.api.model.AIOthers
import com.alralin.sdk.ai_common.api.model.AIUnlockModel
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams
import com.alralin.sdk.ai_common.api.model.bot.AIBotChatConfig
import com.alralin.sdk.ai_common.api.model.bot.AIBotContentType
import com.alralin.sdk.ai_common.api.model.bot.AIBotFile
import com.alralin.sdk.ai_common.api.model.bot.AIBotInfo
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessageType
import com.alralin.sdk.ai_common.api.model.bot.AIBotRole
import com.alralin.sdk.ai_common.api.model.bot.AIBotSubmitToolOutputsConfig
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail
import com.alralin.sdk.ai_common.api.model.bot.BotChatStatus
import com.alralin.sdk.ai_common.api.model.bot.BotMessageList
import com.alralin.sdk.ai_common.api.model.bot.BotMessageListRequest
import com.alralin.sdk.ai_common.api.model.bot.BotMessageStatus
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback
import com.alralin.sdk.ai_common.api.model.bot.MessageObjectString
import com.alralin.sdk.ai_common.api.model.bot.MessageObjectStringType
import com.alralin.sdk.ai_common.api.model.bot.ToolOutput
import com.alralin.sdk.ai_common.utils.JSON
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import kotlin.properties.Delegates
import org.json.JSONObject

/**
 * botId is the key under which the conversation id is stored and is sent with every request;
 * either listener may be null, in which case unlock checks, usage reports and tool calls are not
 * delegated.
 */
class BotChatPresenter(
    val botId: String,
    val chatListener: IAIBotChatListener?,
    private val toolListener: IAIBotToolListener?,
) {
    /**
     * setWidgetConfig must run before any method that reads this, such as sending or the speech
     * helpers, or Kotlin throws for an uninitialised lateinit property.
     */
    private lateinit var widgetConfig: AIWidgetBotChatParams
    /**
     * Detail of the chat that is currently streaming. It is set on IN_PROGRESS and cleared on end
     * or error, and is used both to cancel that chat before the next send and to match the
     * COMPLETED event for usage reporting.
     */
    private var chatDetail: BotChatDetail? = null
    /**
     * Set when the view reports creation; it is the start point for the "msg_show" durations.
     */
    private var viewCreatedTime:Long = 0L
    /**
     * Counts sends for the "on_end" event; its first increment also triggers "user_send".
     */
    private var userSendCount:Int = 0
    /**
     * When true, playback is stopped before each new chat request.
     */
    private var speechEnabled = false
    /**
     * Read when the recogniser reports its end event: if true at that moment, the recognised text
     * is not put into the input box.
     */
    private var recording = false
    private var speechRecognizer: AudioRecorder? = null
    // set when the onboarding messages could not be shown (no bot info or no view yet)
    private var onboardingDone = false
    /**
     * Set once onboarding has actually been built, so it is never added twice; shouldShowPrologue
     * also checks it.
     */
    private var onboardingRequested = false
    /**
     * The live streaming connection of the current chat, kept so that endChat and the next send
     * can cancel it.
     */
    private var eventSource: EventSource? = null
    /**
     * The view is only told about a new bot info when its state differs from the previous one;
     * null to a non-null info counts as a change when that info's state is non-null.
     */
    private var botInfo: AIBotInfo? by Delegates.observable<AIBotInfo?>(null) { _, old, new ->
        if (old?.state != new?.state) {
            view?.setBotInfo(new?.iconUrl, new?.name, new?.state)
        }
    }
    /**
     * Mixed rows: chat messages, the icon row and the pending placeholder. Copy-on-write lets
     * loops such as removeFollowUpMessages remove items while iterating over a snapshot without a
     * concurrent-modification error.
     */
    private val messageList = CopyOnWriteArrayList<BotMessage>()
    /**
     * Preferences store that maps botId to the last conversation id, so that reopening the screen
     * restores that conversation.
     */
    private val spUtils = SimpleSPUtils.getInstance("AI_BOT_CHAT")
    /**
     * Empty means no server conversation exists yet; fetchMessages does nothing until an answer
     * supplies one.
     */
    private var conversationId: String = ""
    /**
     * Starts true, so the prologue is held back until history paging reports the end, or until a
     * new conversation sets it to false.
     */
    private var hasMore = true
    /**
     * Blocks canLoadMore while a page request is in flight.
     */
    private var loadingMore = false
    /**
     * Paging cursor, starting at "0" and replaced with the lastId of each page.
     */
    private var afterId = "0"
    /**
     * Presenter creation time, used for the total_duration fields.
     */
    private val createdTime = System.currentTimeMillis()
    /**
     * Ids of local file entities whose upload is in flight. Removing an id here makes a later
     * upload success be ignored.
     */
    private val uploadingFileIds = LinkedBlockingQueue<Long>()
    /**
     * Ids of uploaded entities waiting to be attached to the next user message.
     */
    private val uploadedFileIds = mutableListOf<Long>()
    /**
     * Every entity handed to the upload step, kept so that buildUserMessage can map a local id to
     * the server file id.
     */
    private var fileEntities: MutableList<FileEntity> = mutableListOf()
    private var view: BotChatView? = null
    private var speechText: String = ""
    /**
     * Used to move upload results from the background reader thread onto the main thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Passing true makes the results be announced as a range inserted at the top, without the
     * first-load logging.
     */
    fun loadMoreMessages() {
        fetchMessages(true)
    }

    /**
     * attachView must already have been called, or the list is not passed to a view.
     */
    fun onViewCreated() {
        viewCreatedTime = System.currentTimeMillis()
        // the screen's list shows this presenter's list, so its row notifications match
        view?.setMessages(messageList)
        // Logs how long the view took to appear after the presenter was created.
        Logger.logDuration(botId, viewCreatedTime - createdTime, "view_created", null)
        chatListener?.onEnter()
    }

    fun onBackPressed() {
        chatListener?.onBackBtnClick()
    }

    /**
     * Called when a stream ends. It clears every speaking flag and then marks only the newest
     * ANSWER row, so at most one answer shows as speaking. Nothing happens when speech is disabled
     * in the widget config.
     */
    fun showLastAnswerSpeech() {
        if (!widgetConfig.isEnableSpeech) return
        resetSpeechState()
        // Searches from the end, so with answers at indexes 2 and 5 the row at 5 is marked; when
        // there is no answer the index is -1 and nothing changes.
        val lastIndex = messageList.indexOfLast {
            it is BotMessageViewModel && it.botMessage.type == AIBotMessageType.ANSWER
        }
        if (lastIndex >= 0) {
            val viewModel = messageList[lastIndex] as BotMessageViewModel
            viewModel.setSpeaking(true)
            view?.onItemChanged(lastIndex)
        }
    }

    /**
     * Only ANSWER rows that are currently speaking are reset and refreshed, so rows that need no
     * change are not redrawn.
     */
    fun resetSpeechState() {
        if (!widgetConfig.isEnableSpeech) return
        for ((index, viewModel) in messageList.withIndex()) {
            if (viewModel is BotMessageViewModel) {
                if (viewModel.botMessage.type == AIBotMessageType.ANSWER &&
                    viewModel.isSpeaking()) {
                    viewModel.setSpeaking(false)
                    view?.onItemChanged(index)
                }
            }
        }
    }

    /**
     * Loads the screen's conversation again: the stored one with its history, or a new one with
     * the bot's onboarding. The screen calls it when its view is made and from its retry button.
     */
    fun restoreConversation() {
        // Reuses the full load path, which shows loading and then either fetches history or adds
        // onboarding.
        onLoadingFinished()
    }

    /**
     * False while a page loads or once the server reported no more history.
     */
    fun canLoadMore(): Boolean = hasMore && !loadingMore

    /**
     * All three must hold: history fully loaded, onboarding not yet built, and the prologue
     * enabled in the widget config.
     */
    fun shouldShowPrologue(): Boolean {
        return !hasMore && !onboardingRequested && widgetConfig.isPrologueShow
    }

    /**
     * Linear scan that only compares message rows; icon and pending rows are never matched.
     */
    private fun isMessageAbsent(id: String): Boolean {
        for (index in messageList.indices) {
            val viewModel = messageList[index]
            if (viewModel is BotMessageViewModel && viewModel.botMessage.id == id) {
                return false
            }
        }
        return true
    }

    /**
     * Returns -1 for a null id or when no message row has the id.
     */
    private fun findMessageIndex(id: String?): Int {
        if (id != null) {
            for (index in messageList.indices) {
                val viewModel = messageList[index]
                if (viewModel is BotMessageViewModel && viewModel.botMessage.id == id) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * True while any picked file has not yet finished or failed uploading.
     */
    fun hasPendingUploads(): Boolean {
        return uploadingFileIds.isNotEmpty()
    }

    /**
     * With no uploaded files the text is sent alone. Otherwise each uploaded entity becomes an
     * image or file object, in upload order, followed by the text. Example: uploaded ids [7, 9]
     * with 7 an image and 9 a file give [image(fileId of 7), file(fileId of 9), text(content)].
     */
    private fun buildUserMessage(content: String): AIBotMessage {
        if (uploadedFileIds.isEmpty()) {
            return AIBotMessage.buildUserQuestionText(content)
        }

        val objectStrings = mutableListOf<MessageObjectString>()
        for (id in uploadedFileIds) {
            // Ids with no matching entity are skipped, and entities of any other object type add
            // nothing.
            val entity = fileEntities.firstOrNull { it.id == id } ?: continue
            if (entity.objType == MessageObjectStringType.IMAGE) {
                val imageObject = MessageObjectString.buildImageByID(entity.fileId)
                objectStrings.add(imageObject)
            } else if (entity.objType == MessageObjectStringType.FILE) {
                val fileObject = MessageObjectString.buildFileByID(entity.fileId)
                objectStrings.add(fileObject)
            }
        }
        // Cleared so the attachments are sent once; the entities stay in fileEntities.
        uploadedFileIds.clear()
        val textObject = MessageObjectString.buildText(content)
        objectStrings.add(textObject)
        return AIBotMessage.buildUserQuestionObjects(objectStrings)
    }

    /**
     * Loads one page of up to 20 messages after afterId. With showLoading false it is the first
     * load: the whole list is handed to the view, loading is hidden and timing is logged. With
     * true it is a load-more.
     */
    private fun fetchMessages(showLoading: Boolean) {
        // A new conversation has no history to page, so the request is not made and loadingMore
        // stays unchanged.
        if (conversationId.isEmpty()) return
        loadingMore = true
        val req = BotMessageListRequest.Builder()
            .conversationId(conversationId)
            .afterId(afterId)
            .limit(20L)
            .build()
        val callback = object : IAINetService.IAINetCallback<BotMessageList> {
            override fun onSuccess(list: BotMessageList?, others: AIOthers?) {
                if (list != null) {
                    hasMore = list.isHasMore
                    // The next page continues after the last id of this one.
                    afterId = list.lastId
                    for (message in list.messageList) {
                        // Each message is pushed to the top, so a page [A, B, C] ends up as C, B,
                        // A above the rows already shown.
                        messageList.add(0, BotMessageViewModel(message))
                    }

                    // The inserted count equals the page size because every message goes in at
                    // index 0.
                    if (showLoading) {
                        view?.onItemRangeInserted(0, list.messageList.size)
                    } else {
                        view?.setMessages(messageList)
                        view?.hideLoading()
                        val duration = System.currentTimeMillis() - viewCreatedTime
                        Logger.logDuration(botId, duration, "msg_show", JSON.build().apply {
                            JSON.putInt(this, "msg_count", list.messageList.size)
                            JSON.putLong(this, "total_duration", System.currentTimeMillis() - createdTime)
                        })
                        Logger.logEvent(botId, "page_show", null)
                    }

                    // Once the last page has arrived, the onboarding rows are put above the
                    // history, without suggested questions.
                    if (shouldShowPrologue()) {
                        addOnboardingMessages(true)
                    }
                }
                // Reset on success and on a null list alike, so paging can be retried.
                loadingMore = false
            }

            // The screen shows its error state, from which restoreConversation can run again.
            override fun onError(error: AIError?) {
                view?.showLoadError()
                view?.hideLoading()
                loadingMore = false
            }
        }
        BotApi.getMessageList(req, callback)
    }

    /**
     * Despite the name this starts loading. An empty stored id means a fresh conversation, with no
     * history to page, onboarding and full questions. Otherwise bot info and the first history
     * page are requested together, and whichever finishes later adds the prologue.
     */
    fun onLoadingFinished() {
        view?.showLoading()
        val convId: String = spUtils.getString(botId)
        conversationId = convId
        // Setting hasMore to false here is what lets shouldShowPrologue pass for a fresh
        // conversation.
        if (convId.isEmpty()) {
            hasMore = false
            loadBotInfo(botId, false)
        } else {
            // History may arrive before the bot info; addOnboardingMessages then finds no info and
            // sets onboardingDone, and the bot info callback retries it.
            loadBotInfo(botId, true)
            fetchMessages(false)
        }
    }

    /**
     * Runs at most once per presenter through onboardingRequested. Items go in at index 0 in
     * reverse: suggested questions, then prologue, then icon, so the final order is icon,
     * prologue, questions. With limitQuestions the suggested questions are skipped and only the
     * rows actually added are announced as inserted.
     */
    private fun addOnboardingMessages(limitQuestions: Boolean) {
        if (onboardingRequested) {
            return
        }
        // onboardingRequested stays false here, so a later call can still build the rows once the
        // bot info exists.
        val info = botInfo ?: run {
            onboardingDone = true
            return
        }
        onboardingRequested = true
        // Used for the inserted-range count, so existing history rows are not counted.
        val sizeBefore = messageList.size
        val items = info.onboardingInfo
        if (items != null) {
            if (!limitQuestions) {
                items.suggestedQuestions?.let { questions ->
                    for (question in questions) {
                        val botMessage = AIBotMessage.Builder()
                            .role(AIBotRole.ASSISTANT)
                            .type(AIBotMessageType.FOLLOW_UP)
                            .contentType(AIBotContentType.TEXT)
                            .content(question)
                            .build()
                        messageList.add(0, BotMessageViewModel(botMessage))
                    }
                }
            }
            items.prologue?.let { prologue ->
                val botMessage = AIBotMessage.buildAssistantAnswer(prologue)
                messageList.add(0, BotMessageViewModel(botMessage))
            }
        }

        info.iconUrl?.let { url ->
            messageList.add(0, IconViewModel(url))
        }

        // Example: a prologue and an icon added to 10 history rows give a range of 2 inserted at
        // index 0.
        if (limitQuestions) {
            view?.onItemRangeInserted(0, messageList.size - sizeBefore)
        } else {
            view?.setMessages(messageList)
        }
        // With a view present, loading is hidden and the method ends without setting
        // onboardingDone.
        view?.let {
            it.hideLoading()
            return
        }
        onboardingDone = true
    }

    /**
     * Removes every FOLLOW_UP row, meaning the suggested questions, once the user sends. Each
     * index is looked up in the live list at the time of removal, so the notified positions follow
     * the earlier removals.
     */
    private fun removeFollowUpMessages() {
        for (viewModel in messageList) {
            if (viewModel is BotMessageViewModel &&
                viewModel.botMessage.type == AIBotMessageType.FOLLOW_UP) {
                val index = messageList.indexOf(viewModel)
                if (index > -1) {
                    messageList.remove(viewModel)
                    view?.onItemRemoved(index)
                }
            }
        }
    }

    /**
     * Drops the id from both queues: an in-flight upload's success is then ignored, and an
     * uploaded file is no longer attached to the next message.
     */
    fun cancelFileUpload(id: Long) {
        uploadingFileIds.remove(id)
        uploadedFileIds.remove(id)
    }

    /**
     * The flag is stored before stop is called, so the recogniser's end event sees the new value.
     */
    fun setRecording(recording: Boolean) {
        Logger.logSpeechStart()
        this.recording = recording
        speechRecognizer?.stop(recording)
    }

    /**
     * The view is released first, so callbacks that arrive later touch no screen; the stream is
     * cancelled and speech stops.
     */
    fun endChat() {
        view = null
        Logger.logEvent(botId, "on_end", JSON.build().apply {
            JSON.putInt(this, "user_cnt", userSendCount)
        })
        eventSource?.cancel()
        eventSource = null
        TtsPlayer.instance.stop(false)
    }

    /**
     * Stops speech, logs only the first send of the presenter, and appends the user message marked
     * pending before the chat starts.
     */
    fun sendMessage(content: String) {
        TtsPlayer.instance.stop(false)
        // Post-increment: the comparison sees the old value, so only the send that takes the count
        // from 0 to 1 logs "user_send".
        if (userSendCount++ == 0) {
            Logger.logEvent(botId, "user_send", null)
        }

        // The message is built before the follow-ups are removed, and building consumes the
        // uploaded file ids.
        val botMessage = buildUserMessage(content)
        removeFollowUpMessages()
        resetSpeechState()
        val viewModel = BotMessageViewModel(botMessage)
        viewModel.setPending(true)
        messageList.add(viewModel)
        val flow = BotChatFlow(this, viewModel, botMessage)
        view?.onItemInserted(messageList.size)
        startChatFlow(botMessage, flow)
    }

    /**
     * Uses a "free" unlock model by default. If the chat listener blocks this message, the
     * listener's unlock flow decides: on unlock the model it confirms is used, and on refusal the
     * flow callback fails and nothing is sent.
     */
    private fun startChatFlow(botMessage: AIBotMessage, chatCallback: ChatFlowCallback) {
        val unlockModel = AIUnlockModel.Builder("free").mediaConsumeId("").build()
        val listener = chatListener
        if (listener != null) {
            val blocked = listener.isBlock(AIBotChatBizType.BIZ_TYPE_MESSAGE, botMessage)
            if (blocked) {
                // This callback is owned by the listener and may run at any later time.
                val callback = UnlockCallback { unlock, confirmedModel ->
                    if (unlock) {
                        fetchDetailThenSend(confirmedModel, botMessage, chatCallback)
                    } else {
                        chatCallback.onFailed()
                    }
                }
                listener.unlockFlowStart(AIBotChatBizType.BIZ_TYPE_MESSAGE, callback)
                return
            }
        }
        fetchDetailThenSend(unlockModel, botMessage, chatCallback)
    }

    /**
     * With a recorded running chat, its conversation and chat ids go to BotApi.cancelChat with the
     * given callback. With none, the callback succeeds at once with null, so the send goes ahead.
     */
    private fun fetchChatDetail(callback: IAINetService.IAINetCallback<BotChatDetail>) {
        val detail = chatDetail
        if (detail != null) {
            BotApi.cancelChat(detail.conversationId, detail.chatId, callback)
        } else {
            callback.onSuccess(null, null)
        }
    }

    /**
     * Closes the current stream and cancels the recorded chat before the new request, so two
     * answers never stream into the list together. If the cancel fails, the new chat is not
     * requested.
     */
    private fun fetchDetailThenSend(unlockModel: AIUnlockModel, botMessage: AIBotMessage,
                                    chatFlowCallback: ChatFlowCallback) {
        Logger.logEvent(botId, "media_access", null)
        eventSource?.cancel()
        eventSource = null
        fetchChatDetail(object : IAINetService.IAINetCallback<BotChatDetail> {
            override fun onSuccess(detail: BotChatDetail?, others: AIOthers?) {
                requestChat(unlockModel, botMessage, chatFlowCallback)
            }

            // The flow callback is told about the failure, and no request is made.
            override fun onError(error: AIError?) {
                chatFlowCallback.onFailed()
            }
        })
    }

    /**
     * Sends the single user message using the streaming and history settings from the widget
     * config, on the current conversation, which may be empty for a new one. All later rows and
     * speech come from the callbacks below.
     */
    private fun requestChat(unlockModel: AIUnlockModel, botMessage: AIBotMessage, flowCallback: ChatFlowCallback) {
        val config = AIBotChatConfig.Builder()
            .botId(botId)
            .conversationId(conversationId)
            .stream(widgetConfig.isStream)
            .autoSaveHistory(widgetConfig.isAutoSaveHistory)
            .messages(listOf(botMessage))
            .build()
        // Filled in onStart and passed to onChatResponse with the server usage when the chat
        // completes.
        var chatUsage: AIOthers? = null
        // Stops the playback of an earlier answer before the new one begins.
        if (speechEnabled) {
            TtsPlayer.instance.stopPlayback(null)
        }
        startStream(unlockModel, config, object : IAIBotChatCallback {
            // Per request, so "bot_response" is logged once per chat on its first message.
            private var started = false
            // Placeholder row shown from onStart until the first completed answer, the end or an
            // error.
            private val pendingMessage = PendingMessageViewModel()

            // A final speech message with hasMore false closes the sequence of answer chunks sent
            // below.
            override fun onEnd() {
                TtsPlayer.instance.play(TtsMessage.TtsMessageBuilder()
                    .hasMore(false)
                    .build())
                // Clearing it means the next send skips the cancel step.
                chatDetail = null
                updatePendingMessage(pendingMessage, false)
                showLastAnswerSpeech()
            }

            override fun onMessage(detail: BotChatDetail?, message: AIBotMessage?) {
                detail?.let {
                    when (detail.status) {
                        // Recorded so that a later send can cancel it and COMPLETED can be matched
                        // to it.
                        BotChatStatus.IN_PROGRESS -> chatDetail = detail
                        // Tool outputs go back on the same conversation and chat, streamed, and
                        // reuse this callback so their answers land in the same list.
                        BotChatStatus.REQUIRES_ACTION -> {
                            val outputsConfig = AIBotSubmitToolOutputsConfig.Builder()
                                .conversationId(detail.conversationId)
                                .chatId(detail.chatId)
                                .stream(true)
                                .build()
                            handleDetailToolCalls(detail, outputsConfig, this)
                        }
                        BotChatStatus.COMPLETED -> {
                            // Usage is only reported for the chat recorded while it was in
                            // progress.
                            if (chatDetail?.chatId == detail.chatId) {
                                chatListener?.onChatResponse(detail.usage, chatUsage)
                            }
                        }
                        else -> {}
                    }
                }
                message?.let {
                    if (!started) {
                        Logger.logEvent(botId, "bot_response", null)
                        started = true
                    }
                    when (message.type) {
                        AIBotMessageType.QUESTION -> {
                            messageList.add(BotMessageViewModel(message))
                            view?.onItemInserted(messageList.size)
                        }
                        AIBotMessageType.ANSWER -> {
                            when (message.status) {
                                BotMessageStatus.COMPLETED -> {
                                    updatePendingMessage(pendingMessage, false)
                                    val answerId = message.id
                                    // The first completed answer of a chat brings its conversation
                                    // id, which is stored under botId so that the next open
                                    // restores this conversation.
                                    if (isMessageAbsent(answerId)) {
                                        conversationId = message.conversationId
                                        spUtils.put(botId, conversationId)
                                        messageList.add(BotMessageViewModel(message))
                                        view?.onItemInserted(messageList.size)
                                    } else {
                                        // The id is known to be present here, so the index is
                                        // valid and the new content is appended to the existing
                                        // row.
                                        val index = findMessageIndex(message.id)
                                        val viewModel = messageList[index] as BotMessageViewModel
                                        viewModel.botMessage.appendContent(message.content)
                                        view?.onItemChanged(index)
                                    }
                                    // Each completed answer's text is sent to speech with hasMore
                                    // true; onEnd ends the sequence.
                                    TtsPlayer.instance.play(TtsMessage.TtsMessageBuilder()
                                        .content(message.content)
                                        .hasMore(true)
                                        .build())
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            }

            // The flow fails, and the next send will not try to cancel this chat.
            override fun onError(error: AIError?) {
                chatDetail = null
                flowCallback.onFailed()
                updatePendingMessage(pendingMessage, false)
            }

            // The placeholder appears only once the server accepts the stream.
            override fun onStart(others: AIOthers?) {
                chatUsage = others
                flowCallback.onStarted()
                updatePendingMessage(pendingMessage, true)
            }
        })
    }

    /**
     * Removal is a no-op when the placeholder is absent, so the several paths that remove it can
     * all run safely.
     */
    private fun updatePendingMessage(pendingVM: PendingMessageViewModel, pending: Boolean) {
        if (pending) {
            messageList.add(pendingVM)
            view?.onItemInserted(messageList.size)
        } else {
            val index = messageList.indexOf(pendingVM)
            if (index != -1) {
                messageList.remove(pendingVM)
                view?.onItemRemoved(index)
            }
        }
    }

    /**
     * When any requested tool call has type "reply_message", nothing is forwarded. Otherwise the
     * tool listener receives the detail and returns outputs through a callback that streams them
     * back on this chat.
     */
    private fun handleDetailToolCalls(detail: BotChatDetail, outputsConfig: AIBotSubmitToolOutputsConfig,
                                      callback: IAIBotChatCallback) {
        var hasReplyTool = false
        val submitToolOutputs = detail.requiredAction.submitToolOutputs
        for (toolCall in submitToolOutputs.toolCalls) {
            if (toolCall.type.equals("reply_message")) {
                hasReplyTool = true
            }
        }
        // With no tool listener the chat gets no outputs from here.
        if (!hasReplyTool) {
            toolListener?.onRequiresAction(detail, object : IAIToolCallback {
                override fun toolOutputs(toolOutputs: List<ToolOutput>) {
                    streamToolOutputs(toolOutputs, outputsConfig, callback)
                }
            })
        }
    }

    /**
     * The connection is kept in eventSource so it can be cancelled; the callback is wrapped in
     * MainThreadChatCallback before it reaches BotApi.
     */
    private fun startStream(
        unlockModel: AIUnlockModel,
        config: AIBotChatConfig,
        callback: IAIBotChatCallback
    ) {
        eventSource = BotApi.streamChat(unlockModel, config, MainThreadChatCallback(callback))
    }

    /**
     * alreadyOpened false means a fresh conversation, which gets the full onboarding and the
     * page-show logging with msg_count 0. For a stored conversation, onboarding is retried only if
     * history finished first, as flagged by onboardingDone, and the prologue is still due.
     */
    private fun loadBotInfo(botId: String, alreadyOpened: Boolean) {
        val botInfoCallback = object : IAINetService.IAINetCallback<AIBotInfo> {
            override fun onSuccess(info: AIBotInfo?, others: AIOthers?) {
                botInfo = info
                info?.let {
                    view?.setBotInfo(it.iconUrl, it.name, it.state)
                }
                if (!alreadyOpened) {
                    addOnboardingMessages(false)
                    Logger.logDuration(
                        botId, System.currentTimeMillis() - viewCreatedTime, "msg_show",
                        JSON.build().apply {
                        JSON.putInt(this, "msg_count", 0)
                        JSON.putLong(this, "total_duration", System.currentTimeMillis() - createdTime)
                    })
                    Logger.logEvent(botId, "page_show", null)
                } else if (onboardingDone && shouldShowPrologue()) {
                    addOnboardingMessages(true)
                }
            }

            // Shares the error state with history loading; the bot info is left as it was.
            override fun onError(error: AIError?) {
                view?.showLoadError()
                view?.hideLoading()
            }
        }
        BotApi.getBotOnlineInfo(botId, botInfoCallback)
    }

    /**
     * Only streaming submission is supported: the common parameters plus the stream flag, the chat
     * ids and the tool outputs as JSON are posted as a form to the submit_tool_outputs endpoint.
     * Events go through ChatMetricsCallback and MainThreadChatCallback to the same chat callback.
     * A null callback means nothing is sent.
     */
    private fun streamToolOutputs(toolOutputs: List<ToolOutput>?,
                                  outputsConfig: AIBotSubmitToolOutputsConfig,
                                  callback: IAIBotChatCallback?) {
        val url = AiUrls.getHttpBaseUrl() + "/agent/submit_tool_outputs"
        if (callback != null) {
            val metricsCallback = ChatMetricsCallback(MainThreadChatCallback(callback))
            if (outputsConfig.stream) {
                Logger.logUrl(url)
                val params = BotApi.buildCommonParams()
                val reqBuilder = FormBody.Builder()
                // Common parameters come first; null values become empty strings.
                for ((key, value) in params!!) {
                    reqBuilder.add(key, value ?: "")
                }
                reqBuilder.add("stream", outputsConfig.stream.toString())
                reqBuilder.add("conversation_id", outputsConfig.conversationId ?: "")
                reqBuilder.add("chat_id", outputsConfig.chatId ?: "")
                // A null JSON result is sent as an empty string.
                reqBuilder.add("tool_outputs", JsonUtil.toJson(toolOutputs) ?: "")
                val request: Request = Request.Builder()
                    .post(reqBuilder.build())
                    .addHeader("Content-Type", "text/event-stream")
                    .addHeader("Accept-Encoding", "")
                    .addHeader("Accept", "text/event-stream")
                    .addHeader("Cache-Control", "no-cache")
                    .url(url)
                    .build()
                // Connected with the OkHttp client from the SDK's network config.
                RealEventSource(request, ChatEventListener(metricsCallback))
                    .connect(AISdkManager.getInstance().netConfig.okhttpClient)
                return
            }
            // A non-streaming config gets error code -7 with a fixed message, and no request is
            // made.
            callback.onError(AIError.build(-7, "仅支持流式输出"))
        }
    }

    /**
     * Call before onViewCreated so that the first list handoff reaches this view.
     */
    fun attachView(view: BotChatView) {
        this.view = view
    }

    /**
     * Only QUESTION rows can be re-sent; their text goes through sendMessage as a new message,
     * with any files uploaded at that moment attached.
     */
    fun resendMessage(msgVM: BotMessage) {
        if (msgVM is BotMessageViewModel) {
            if (msgVM.botMessage.type == AIBotMessageType.QUESTION) {
                val content = msgVM.botMessage.content
                sendMessage(content)
            }
        }
    }

    /**
     * Starts a fresh recogniser with the default config. Only the final result's text is kept. At
     * the end event, if recording is still flagged the text is dropped; otherwise a blank result
     * shows a toast and a non-blank one fills the input and is cleared. onResult is false only on
     * a recogniser error.
     */
    fun startRecording(onResult: (Boolean) -> Unit) {
        speechText = ""
        recording = false
        val config = AsrConfig.SpeechRecognizerConfigBuilder()
            .build()
        speechRecognizer = AudioRecorder(config, object : AsrListener {
            override fun onOthers(others: AIOthers?) {
            }

            override fun onResult(result: AsrResult?) {
                // Partial results are ignored, so speechText holds the last final text.
                if (result?.isFinal == true) {
                    speechText = result.speechData
                }
            }

            // Both branches report true; the text is used only when the recording flag is false.
            override fun onEvent(status: TtsEndStatus?) {
                if (recording) {
                    onResult.invoke(true)
                } else {
                    if (speechText.isBlank()) {
                        Toast.makeText(AppContextHolder.appContext, "未识别到文字", Toast.LENGTH_SHORT).show()
                    } else {
                        view?.setInputText(speechText)
                        speechText = ""
                    }
                    onResult.invoke(true)
                }
            }

            override fun onError(error: AIError?) {
                onResult.invoke(false)
            }
        })
        speechRecognizer?.start()
    }

    /**
     * On a background task it reads the whole file into memory as Base64 and may copy it to a
     * local path. Then, on the main thread, it registers the entity and uploads the data. onResult
     * reports the outcome.
     */
    fun uploadFile(activity: Activity, fileEntity: FileEntity, onResult: (Boolean) -> Unit) {
        val appContext = activity.applicationContext
        TTExecutor.get().executeDefaultTask(object : TTRunnable() {
            override fun run() {
                // These early returns end the task before anything is posted, so onResult is not
                // invoked and the id never enters the upload queue.
                val contentResolver = activity.contentResolver ?: return
                val inputStream = contentResolver.openInputStream(fileEntity.uri) ?: return
                val outputStream = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                inputStream.close()
                // The Base64 text is what gets uploaded and what the size field of the log
                // measures.
                val fileData = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)

                // content:// sources are copied into the external cache dir to get a local path
                var tempFile: File? = null
                val originUri = fileEntity.uri
                // A file URI already has a path; other schemes leave tempFile null and the path
                // unchanged.
                if (originUri.scheme == "file") {
                    tempFile = File(originUri.path)
                } else if (originUri.scheme == "content") {
                    val cursor = appContext.contentResolver.query(originUri, null, null, null, null)
                    if (cursor!!.moveToFirst()) {
                        val displayName = File(cursor.getString(cursor.getColumnIndex("_display_name")).toString()).name
                        try {
                            val inputS = appContext.contentResolver.openInputStream(originUri)
                            // The name prefix is round((random + 1) * 1000), in 1000..2000; for
                            // example random 0.25 gives "1250report.pdf" for a display name
                            // "report.pdf".
                            val cacheFile = File(appContext.externalCacheDir!!.absolutePath,
                                    Math.round((Math.random() + 1) * 1000).toString() + displayName)
                            val fos = FileOutputStream(cacheFile)
                            val buff = ByteArray(1024)
                            var ir: Int
                            while (inputS!!.read(buff).also { ir = it } != -1) {
                                fos.write(buff, 0, ir)
                            }
                            tempFile = cacheFile
                            fos.close()
                            inputS.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                // The local path is saved on the entity so that it can be cached after upload.
                tempFile?.let { fileEntity.path = it.absolutePath }

                // Queue and list updates, the request and the callbacks start on the main thread.
                mainHandler.post(object : Runnable {
                    override fun run() {
                        // Added before the request, so hasPendingUploads is true until a result
                        // arrives.
                        uploadingFileIds.add(fileEntity.id)
                        fileEntities.add(fileEntity)
                        val encodedData = fileData
                        // The server file name is the current millisecond time, not the picked
                        // file's name.
                        val fileName = System.currentTimeMillis().toString()
                        val callback = object : IAINetService.IAINetCallback<AIBotFile> {
                            override fun onSuccess(file: AIBotFile?, others: AIOthers?) {
                                // A cancelled upload, no longer queued, is neither attached nor
                                // cached, yet onResult still reports true.
                                if (uploadingFileIds.contains(fileEntity.id)) {
                                    uploadingFileIds.remove(fileEntity.id)
                                    file?.let {
                                        uploadedFileIds.add(fileEntity.id)
                                        fileEntity.fileId = it.id
                                        val cacheKey = it.id
                                        val cacheData = fileEntity
                                        val jsonObj = JSONObject()
                                        try {
                                            jsonObj.put("file_id", cacheData.id)
                                            jsonObj.put("file_name", cacheData.name)
                                            jsonObj.put("file_type", cacheData.type)
                                            jsonObj.put("file_path", cacheData.path)
                                            jsonObj.put("file_uri", cacheData.uri.toString())
                                            jsonObj.put("file_obj_type", cacheData.objType)
                                            jsonObj.put("file_upload_file_id", cacheData.fileId)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        // The entity is cached as JSON in a separate preferences
                                        // store, keyed by the server file id.
                                        val sp = SimpleSPUtils.getInstance("paisdk_coze_file_path")
                                        sp.put(cacheKey, jsonObj.toString())
                                    }
                                }
                                onResult.invoke(true)

                                val logData = JSONObject()
                                logData.put("file_name", fileEntity.id)
                                logData.put("file_id", file?.id ?: "")
                                logData.put("result", 1)
                                // Size is the byte length of the Base64 text, not of the original
                                // file.
                                logData.put("size", encodedData.toByteArray().size)
                                Logger.logResult(botId, logData)
                            }

                            // The id leaves the queue, a toast depends on whether the entity is an
                            // image or a file, and the failure is logged with result 2.
                            override fun onError(error: AIError?) {
                                uploadingFileIds.remove(fileEntity.id)
                                onResult.invoke(false)
                                if (fileEntity.objType === MessageObjectStringType.IMAGE) {
                                    Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show()
                                } else if (fileEntity.objType === MessageObjectStringType.FILE) {
                                    Toast.makeText(activity, "文件上传失败", Toast.LENGTH_SHORT).show()
                                }
                                if (Logger.isDebug()) {
                                    TextUtils.isEmpty("uploadFile")
                                }
                                val logData = JSONObject()
                                logData.put("file_name", fileEntity.id)
                                logData.put("result", 2)
                                logData.put("size", encodedData.toByteArray().size)
                                logData.put("err_msg", error?.msg)
                                Logger.logResult(botId, logData)
                            }
                        }
                        val request = CozeUploadFileRequest()
                        request.fileName = fileName
                        request.fileData = encodedData
                        AgentApi.uploadFile(request, UploadFileCallback(callback))
                    }
                })
            }
        })
    }

    /**
     * Disabling stops current speech at once; enabling only affects later requests.
     */
    fun setSpeechEnabled(enabled: Boolean) {
        this.speechEnabled = enabled
        if (!enabled) {
            TtsPlayer.instance.stop(false)
        }
    }

    /**
     * The listener and the server both receive 1 for favourite and 2 for unfavourite; onResult
     * reports only the server outcome.
     */
    fun setFavorite(favorite: Boolean, onResult: (Boolean) -> Unit) {
        chatListener?.onFavoriteBtnClick(if (favorite) 1L else 2L)
        val intend = if (favorite) {
            1L
        } else {
            2L
        }
        val callback = object : IAINetService.IAINetCallback<Any?> {

            override fun onSuccess(obj: Any?, others: AIOthers?) {
                onResult.invoke(true)
            }

            override fun onError(error: AIError?) {
                onResult.invoke(false)
            }
        }
        val request = AiFavoriteRequest().apply {
            this.botId = this@BotChatPresenter.botId
            this.state = intend
        }
        AgentApi.favorite(request, FavoriteCallback(callback))
    }

    fun removeFileId(id: Long) {
        uploadingFileIds.remove(id)
        uploadedFileIds.remove(id)
    }

    fun setWidgetConfig(config: AIWidgetBotChatParams) {
        this.widgetConfig = config
    }

    companion object

    /**
     * The flow passed to each send: onStarted runs when the stream starts, and onFailed runs on
     * unlock refusal, a failed cancel of the earlier chat, or a stream error.
     */
    interface ChatFlowCallback {
        fun onStarted()

        fun onFailed()
    }
}
