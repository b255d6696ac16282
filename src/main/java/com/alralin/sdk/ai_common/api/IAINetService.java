/*
 * Declares the bot service's asynchronous calls: each takes its inputs and a callback and returns
 * nothing. One-shot calls answer through IAINetCallback, either with the result and the request's
 * AIOthers or with an AIError, while chatPAIBot streams its progress through IAIBotChatCallback.
 */
package com.alralin.sdk.ai_common.api;

import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.alralin.sdk.ai_common.api.model.AIUnlockModel;
import com.alralin.sdk.ai_common.api.model.bot.AIBotChatConfig;
import com.alralin.sdk.ai_common.api.model.bot.AIBotFile;
import com.alralin.sdk.ai_common.api.model.bot.AIBotInfo;
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail;
import com.alralin.sdk.ai_common.api.model.bot.BotFavoriteList;
import com.alralin.sdk.ai_common.api.model.bot.BotMessageList;
import com.alralin.sdk.ai_common.api.model.bot.BotMessageListRequest;
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback;

/**
 * The agent network service (AISdkManager.getNetService()): bot chat, bot info, message list,
 * favorites and file upload.
 */
public interface IAINetService {

    void aiBotFavorite(String botId, long state, IAINetCallback<Boolean> callback);

    /**
     * Takes the conversation and chat ids of a chat already started; the callback gets that chat's
     * detail.
     */
    void cancelPAIBotChat(String conversationId, String chatId, IAINetCallback<BotChatDetail> callback);

    /**
     * Streamed bot chat; progress arrives through the callback.
     */
    void chatPAIBot(AIUnlockModel model, AIBotChatConfig config, IAIBotChatCallback callback);

    /**
     * page and num choose which slice of the favorites list comes back.
     */
    void getFavoriteList(long page, long num, IAINetCallback<BotFavoriteList> callback);

    void getPAIBotInfo(String botId, IAINetCallback<AIBotInfo> callback);

    void getPAIBotMessageList(BotMessageListRequest request, IAINetCallback<BotMessageList> callback);

    /**
     * fileData is passed as a String, so binary content must already be encoded as text.
     */
    void uploadBotFile(String fileData, String fileName, IAINetCallback<AIBotFile> callback);

    /**
     * Result of a one-shot call: the value with its request id, or an error.
     */
    interface IAINetCallback<T> {
        void onSuccess(T result, AIOthers others);

        void onError(AIError error);
    }
}
