/*
 * No method hands back a result directly. The lookups, face swap, pay and the ad query answer once
 * through IPAICallback. Chat completions may answer many times through
 * IPAIChatCompletionsCallback, and bot chat answers through IAIBotChatCallback. The two create
 * methods return a connection whose results arrive on the listener passed in, and
 * createTtsConnection can return null. The generating calls take a PAIUnlockModel as their first
 * argument: bot chat, image, completions, TTS and ASR. The style and voice lookups, face swap, pay
 * and the ad query take none. Every failure reaches the caller as a PAIError.
 */
package com.bytedance.sdk.pai;

import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback;
import com.bytedance.sdk.pai.interfaces.IPAIAsrConnection;
import com.bytedance.sdk.pai.interfaces.IPAIAsrListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection;
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel;
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIFaceSwapImageModel;
import com.bytedance.sdk.pai.model.PAIFaceSwapRequest;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIStyle;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsModel;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListModel;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListReq;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.asr.PAIASRConfig;
import com.bytedance.sdk.pai.model.ad.PAIAd;
import com.bytedance.sdk.pai.model.ad.PAIAdRequest;
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig;
import com.bytedance.sdk.pai.model.pay.PAIOrder;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListModel;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListReq;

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

    /** 文生图: the image(s) drawn from the config's prompt (or input images). */
    void generateImage(PAIUnlockModel unlockModel, PAIText2ImageCompletionsReq req,
            IPAICallback<PAIText2ImageCompletionsModel> callback);

    /** 文本生成: the reply to the messages, in chunks when the config asks for a stream. */
    void chatCompletions(PAIUnlockModel unlockModel, PAIChatCompletionsReq req,
            IPAIChatCompletionsCallback callback);

    /** 文生图风格列表, one page. */
    void fetchStyleList(PAIText2ImageStyleListReq req, IPAICallback<PAIText2ImageStyleListModel> callback);

    /** 文生图风格详情. */
    void fetchStyleDetail(PAIText2ImageStyleDetailReq req, IPAICallback<PAIStyle> callback);

    /** 音色列表, one page. */
    void fetchVoiceTypeList(PAIVoiceTypeListReq req, IPAICallback<PAIVoiceTypeListModel> callback);

    /** 换脸: the image made from the given images. */
    void faceSwap(PAIFaceSwapRequest req, IPAICallback<PAIFaceSwapImageModel> callback);

    /** 语音合成: a connection of the config's kind, or null for a null argument or unknown config. */
    IPAITTSConnection createTtsConnection(PAIUnlockModel unlockModel, IPAITTSConfig config,
            IPAITTSCompletionsListener listener);

    /** 语音识别: a connection that opens with its first audio. */
    IPAIAsrConnection createAsrConnection(PAIUnlockModel unlockModel, PAIASRConfig config, IPAIAsrListener listener);

    /** 支付: pays the order of the url; the order or the pay error comes back. */
    void pay(String url, IPAICallback<PAIOrder> callback);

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
        /**
         * Receives the decoded result together with a PAIOthers that carries the request id. For
         * queryTargetAd that id is the ad SDK's log id rather than one from the PAI server.
         */
        void onSuccess(T result, PAIOthers others);

        /**
         * The error's code is negative for failures detected on the device and is the server's ret
         * otherwise. The sign of code therefore tells a caller whether the request got an answer
         * from the server.
         */
        void onError(PAIError error);
    }

    /**
     * Result of a chat completions call: onEvent per reply (each streamed chunk, then one with
     * hasMore false; a single one when not streaming), onFailure per error.
     */
    interface IPAIChatCompletionsCallback {
        /**
         * A streamed reply is complete only once a model with hasMore false arrives, so text
         * should be accumulated until then. A non-streamed call puts the whole reply into its
         * single event.
         */
        void onEvent(PAIChatCompletionsModel model, PAIOthers others);

        /**
         * Carries a PAIError instead of a model. Nothing in this interface rules out onEvent calls
         * before it, so text received so far may be incomplete.
         */
        void onFailure(PAIError error);
    }
}
