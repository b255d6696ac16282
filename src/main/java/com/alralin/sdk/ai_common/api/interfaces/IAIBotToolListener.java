/*
 * A single hook for chats that stop for tool calls; the host runs them and passes the outputs to
 * the callback.
 */
package com.alralin.sdk.ai_common.api.interfaces;

import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail;

/** Gets the tool calls of a chat in REQUIRES_ACTION; the host answers through the callback. */
public interface IAIBotToolListener {
    void onRequiresAction(BotChatDetail detail, IAIToolCallback callback);
}
