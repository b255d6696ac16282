/*
 * Copies a BotOnlineInfo into a new AIBotInfo field by field, building a nested OnboardingInfo
 * from the prologue and suggested questions.
 */
package util;

import com.bytedance.sdk.ai_common.idl.model.BotOnlineInfo;
import com.alralin.sdk.ai_common.api.model.bot.AIBotInfo;
import com.alralin.sdk.ai_common.api.model.bot.OnboardingInfo;

public final class BotInfoConverter {
    public static AIBotInfo convert(BotOnlineInfo botOnlineInfo) {
        // A null input gives null. promptInfo and onboardingInfo are read without checks, so a
        // non-null input must carry both or a NullPointerException follows.
        if (botOnlineInfo == null) {
            return null;
        }

        AIBotInfo aiBotInfo = new AIBotInfo();
        aiBotInfo.setBotId(botOnlineInfo.botId);
        aiBotInfo.setName(botOnlineInfo.name);
        aiBotInfo.setDescription(botOnlineInfo.description);
        aiBotInfo.setIconUrl(botOnlineInfo.iconUrl);
        aiBotInfo.setPrompt(botOnlineInfo.promptInfo.prompt);

        OnboardingInfo onboardingInfo = new OnboardingInfo();
        onboardingInfo.setPrologue(botOnlineInfo.onboardingInfo.prologue);
        onboardingInfo.setSuggestedQuestions(botOnlineInfo.onboardingInfo.suggestedQuestions);
        aiBotInfo.setOnboardingInfo(onboardingInfo);
        aiBotInfo.setState(botOnlineInfo.state);
        return aiBotInfo;
    }
}
