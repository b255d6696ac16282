/*
 * Settings for one bot chat request, assembled through the nested Builder, which copies every
 * field into the config on build. Messages can be given either as a list or as a ready JSON
 * string, and getMessageString chooses between them. Lists and maps are stored as the same
 * references the caller passed in, so later changes by the caller show through. The class has
 * getters only, and the config is created only through the builder.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import java.util.List;
import java.util.Map;

import util.JsonUtil;

public class AIBotChatConfig {
    String botId;
    String conversationId;
    List<AIBotMessage> messages;
    String messagesJson;
    boolean stream;
    Map<String, String> customVariables;
    boolean autoSaveHistory;
    Map<String, String> metaData;
    Map<String, String> extra;

    public boolean getAutoSaveHistory() {
        return this.autoSaveHistory;
    }

    public String getBotId() {
        return this.botId;
    }

    public String getConversationId() {
        return this.conversationId;
    }

    public Map<String, String> getCustomVariables() {
        return this.customVariables;
    }

    public Map<String, String> getExtra() {
        return this.extra;
    }

    /**
     * The list wins when it has items. With messages null or empty and messagesJson null, the
     * result is an empty string. With an empty list and messagesJson set, that string is returned
     * unchanged. With one message in the list, JsonUtil serializes the list and messagesJson is
     * ignored.
     */
    public String getMessageString() {
        if (this.messages == null || this.messages.isEmpty())
            return this.messagesJson == null? "" : messagesJson;
        return JsonUtil.toJson(this.messages);
    }

    public List<AIBotMessage> getMessages() {
        return this.messages;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public boolean getStream() {
        return this.stream;
    }


    /**
     * Private, so configs come only from Builder.build. All nine fields are copied, and any
     * builder field left unset stays null for references and false for booleans.
     */
    private AIBotChatConfig(Builder builder) {
        this.botId = builder.botId;
        this.conversationId = builder.conversationId;
        this.messages = builder.messages;
        this.messagesJson = builder.messagesJson;
        this.stream = builder.stream;
        this.customVariables = builder.customVariables;
        this.autoSaveHistory = builder.autoSaveHistory;
        this.metaData = builder.metaData;
        this.extra = builder.extra;
    }

    public static class Builder {
        boolean autoSaveHistory;
        String botId;
        String conversationId;
        List<AIBotMessage> messages;
        String messagesJson;
        boolean stream;

        public Builder autoSaveHistory(boolean autoSaveHistory) {
            this.autoSaveHistory = autoSaveHistory;
            return this;
        }

        public Builder botId(String botId) {
            this.botId = botId;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public AIBotChatConfig build() {
            return new AIBotChatConfig(this);
        }

        public Builder conversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder customVariables(Map<String, String> customVariables) {
            this.customVariables = customVariables;
            return this;
        }

        Map<String, String> customVariables;

        public Builder extra(Map<String, String> extra) {
            this.extra = extra;
            return this;
        }

        Map<String, String> extra;

        /**
         * 存在messages，优先使用
         */
        public Builder messages(List<AIBotMessage> messages) {
            this.messages = messages;
            return this;
        }

        /**
         * This string is used only when the list given to messages is null or empty at the time
         * getMessageString runs.
         */
        public Builder messagesJson(String messagesJson) {
            this.messagesJson = messagesJson;
            return this;
        }

        Map<String, String> metaData;

        public Builder metaData(Map<String, String> metaData) {
            this.metaData = metaData;
            return this;
        }

        public Builder stream(boolean stream) {
            this.stream = stream;
            return this;
        }
    }
}
