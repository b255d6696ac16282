// The PAI SDK's obfuscated bot-chat widget entry (com.bytedance.sdk.pai.proguard.g.a_2), which AIWidgetFactory calls: in the SDK it is BotChatFragment.create, so it hands out that
// screen.
package com.bytedance.sdk.pai.proguard.g;

import com.alralin.sdk.ai_common.api.IAIWidget;
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams;
import com.bytedance.sdk.pai.proguard.chat.BotChatFragment;

/**
 * Static-only; the private constructor blocks instances.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * No check or caching: every call returns whatever BotChatFragment.create builds for params.
     */
    public static IAIWidget a(AIWidgetBotChatParams params) {
        return BotChatFragment.create(params);
    }
}
