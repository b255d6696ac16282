/*
 * Immutable chat request built through its Builder: the builder collects the bot id, the message
 * list and the stream flag, and build() copies them into a new config. Values never set stay null,
 * and stream defaults to false.
 */
package com.bytedance.sdk.pai.model.bot;

import java.util.List;

/**
 * Bot 聊天配置: the bot, the messages to send and whether the reply is streamed.
 */
public class PAIBotChatConfig {
    private final String botId;
    private final List<PAIBotMessage> messages;
    private final boolean stream;

    private PAIBotChatConfig(Builder builder) {
        this.botId = builder.botId;
        // The list is kept by reference, not copied, so later changes to the caller's list show
        // through getMessages().
        this.messages = builder.messages;
        this.stream = builder.stream;
    }

    public String getBotId() {
        return botId;
    }

    public List<PAIBotMessage> getMessages() {
        return messages;
    }

    public boolean getStream() {
        return stream;
    }

    public static class Builder {
        private String botId;
        private List<PAIBotMessage> messages;
        private boolean stream;

        public Builder botId(String botId) {
            this.botId = botId;
            return this;
        }

        public Builder messages(List<PAIBotMessage> messages) {
            this.messages = messages;
            return this;
        }

        public Builder stream(boolean stream) {
            this.stream = stream;
            return this;
        }

        public PAIBotChatConfig build() {
            return new PAIBotChatConfig(this);
        }
    }
}
