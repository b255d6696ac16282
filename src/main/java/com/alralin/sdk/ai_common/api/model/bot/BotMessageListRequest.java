/*
 * An immutable query for listing messages, made by the nested Builder, which copies its six fields
 * into final fields on build. Every field is optional at this level and stays null when its setter
 * is never called.
 */
package com.alralin.sdk.ai_common.api.model.bot;

/**
 * Which messages of a conversation to list (message_list).
 */
public class BotMessageListRequest {
    private final String conversationId;
    /**
     * A free string; no values are checked here.
     */
    private final String order;
    private final String chatId;
    private final String beforeId;
    private final String afterId;
    /**
     * A boxed Long, so "no limit given" is null and is distinct from a limit of 0.
     */
    private final Long limit;

    private BotMessageListRequest(Builder builder) {
        this.conversationId = builder.conversationId;
        this.order = builder.order;
        this.chatId = builder.chatId;
        this.beforeId = builder.beforeId;
        this.afterId = builder.afterId;
        this.limit = builder.limit;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getOrder() {
        return order;
    }

    public String getChatId() {
        return chatId;
    }

    public String getBeforeId() {
        return beforeId;
    }

    public String getAfterId() {
        return afterId;
    }

    public Long getLimit() {
        return limit;
    }

    public static class Builder {
        private String conversationId;
        private String order;
        private String chatId;
        private String beforeId;
        private String afterId;
        private Long limit;

        public Builder conversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder order(String order) {
            this.order = order;
            return this;
        }

        public Builder chatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        /**
         * beforeId and afterId are separate setters, and nothing here prevents setting both at
         * once.
         */
        public Builder beforeId(String beforeId) {
            this.beforeId = beforeId;
            return this;
        }

        public Builder afterId(String afterId) {
            this.afterId = afterId;
            return this;
        }

        public Builder limit(Long limit) {
            this.limit = limit;
            return this;
        }

        /**
         * Each build copies the current values, so a builder can be reused: set limit(20L) and
         * build, then set beforeId and build again to get a second request that keeps the limit of
         * 20.
         */
        public BotMessageListRequest build() {
            return new BotMessageListRequest(this);
        }
    }
}
