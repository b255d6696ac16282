package com.bytedance.sdk.pai;

import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback;
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.ad.PAIAd;
import com.bytedance.sdk.pai.model.ad.PAIAdRequest;
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig;

/**
 * PAI SDK 服务，可查询 API (see {@link PAISdk#service()}).
 */
public interface IPAIService {

    /**
     * Bot 聊天: streams the bot's reply to the messages of the config.
     *
     * @param unlockModel 解锁信息
     * @param config      bot id, messages, stream (only streaming is supported)
     * @param callback    onStart, onMessage per event, then onEnd or onError
     */
    void chatPAIBot(PAIUnlockModel unlockModel, PAIBotChatConfig config, IAIBotChatCallback callback);

    /**
     * 定向广告: the target-ad SDK's ad for the request's slot.
     *
     * @param request  the slot (id, type, count ...), the query, the user and the app
     * @param callback onSuccess with the ad and the SDK's log id as request id, or onError
     */
    void queryTargetAd(PAIAdRequest request, IPAICallback<PAIAd> callback);

    /**
     * Result of a one-shot PAI call (pay, styles, voices ...): the value with its request id, or
     * an error.
     */
    interface IPAICallback<T> {
        void onSuccess(T result, PAIOthers others);

        void onError(PAIError error);
    }

    /**
     * Result of a chat completions call: onEvent per reply (each streamed chunk, then one with
     * hasMore false; a single one when not streaming), onFailure per error.
     */
    interface IPAIChatCompletionsCallback {
        void onEvent(PAIChatCompletionsModel model, PAIOthers others);

        void onFailure(PAIError error);
    }
}
