/*
 * A plain mutable holder of a bot's id, name, description, icon URL, prompt, onboarding data and
 * state, with a getter and a setter for each field and no validation.
 */
package com.alralin.sdk.ai_common.api.model.bot;

/**
 * A bot's public description (from get_bot_online_info or the favorite list).
 */
public class AIBotInfo {
    private String botId;
    private String name;
    private String description;
    private String iconUrl;
    private String prompt;
    /**
     * Null unless set; the prologue and suggested questions inside it may each be null too,
     * because OnboardingInfo has no defaults.
     */
    private OnboardingInfo onboardingInfo;
    /**
     * A raw long with no meaning given here; it is 0 until setState is called.
     */
    private long state;

    public String getBotId() {
        return botId;
    }

    public void setBotId(String botId) {
        this.botId = botId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public OnboardingInfo getOnboardingInfo() {
        return onboardingInfo;
    }

    public void setOnboardingInfo(OnboardingInfo onboardingInfo) {
        this.onboardingInfo = onboardingInfo;
    }

    public long getState() {
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }
}
