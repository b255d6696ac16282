/*
 * Creates the bot chat widget for two factory interfaces at once, passing the chat parameters
 * straight to a_2.a and returning its widget unchanged.
 */
package app.ai.net;

import androidx.annotation.NonNull;

import com.alralin.sdk.ai_common.api.IAIWidget;
import com.alralin.sdk.ai_common.api.IAIWidgetFactory;
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams;
import com.bytedance.sdk.pai.IPAIWidgetFactory;

public final class AIWidgetFactory implements IAIWidgetFactory, IPAIWidgetFactory {
    @Override
    public final IAIWidget createBotChat(@NonNull AIWidgetBotChatParams params) {
        return com.bytedance.sdk.pai.proguard.g.a_2.a(params);
    }
}
