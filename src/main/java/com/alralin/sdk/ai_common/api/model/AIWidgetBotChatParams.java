package com.alralin.sdk.ai_common.api.model;

/**
 * Parameters of the bot chat widget (IAIWidgetFactory.createBotChat).
 */
public class AIWidgetBotChatParams {
}
