/*
 * Immutable bot chat message assembled by its Builder; role and content are set through chained
 * calls, and build() copies them into a new message. Neither is required, so a field that is never
 * set stays null.
 */
package com.bytedance.sdk.pai.model.bot;

/**
 * Bot 聊天消息: who says it and the text.
 */
public class PAIBotMessage {
    private final PAIBotRole role;
    private final String content;

    private PAIBotMessage(Builder builder) {
        this.role = builder.role;
        this.content = builder.content;
    }

    public PAIBotRole getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }

    public static class Builder {
        private PAIBotRole role;
        private String content;

        public Builder role(PAIBotRole role) {
            this.role = role;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public PAIBotMessage build() {
            return new PAIBotMessage(this);
        }
    }
}
