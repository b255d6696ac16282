package com.bytedance.sdk.pai;

import com.alralin.sdk.ai_common.api.IAIWidgetFactory;

/**
 * PAI SDK 工厂，可创建 PAI 的组件 (see {@link PAISdk#factory()}): the agent layer's widget factory,
 * createBotChat gives the bot chat screen.
 */
public interface IPAIWidgetFactory extends IAIWidgetFactory {
}
