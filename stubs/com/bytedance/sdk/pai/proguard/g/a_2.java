// Stand-in for the PAI SDK's obfuscated bot-chat widget entry (com.bytedance.sdk.pai.proguard.g.a_2,
// not shipped here; in the real SDK it is BotChatFragment.create). The chat widget UI
// (proguard/chat) is not in this build, so asking for it fails loudly instead of returning a
// widget that shows nothing.
package com.bytedance.sdk.pai.proguard.g;

import com.alralin.sdk.ai_common.api.IAIWidget;
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams;

public final class a_2 {
    private a_2() {
    }

    public static IAIWidget a(AIWidgetBotChatParams params) {
        throw new UnsupportedOperationException("the bot chat widget (proguard/chat BotChatFragment) is not in this build");
    }
}
