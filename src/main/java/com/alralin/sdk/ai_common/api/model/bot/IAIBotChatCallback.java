/*
 * Receives a streamed chat's events; onStart gets AIOthers, so the request id is known before the
 * first message arrives.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;

/**
 * Events of a streamed bot chat: onStart when the stream opens, onMessage for each chat event
 * (chatDetail set, message null) or message event (message set, chatDetail null), then onEnd, or
 * onError.
 */
public interface IAIBotChatCallback {
    void onStart(AIOthers others);

    void onMessage(BotChatDetail chatDetail, AIBotMessage message);

    void onError(AIError error);

    void onEnd();
}
