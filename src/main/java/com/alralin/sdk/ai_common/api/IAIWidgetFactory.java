/*
 * Turns chat parameters into a bot chat widget that a host then embeds.
 */
package com.alralin.sdk.ai_common.api;

import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams;

/**
 * Creates the SDK's UI widgets.
 */
public interface IAIWidgetFactory {
    IAIWidget createBotChat(AIWidgetBotChatParams params);
}
