/*
 * Immutable settings for submitting tool outputs, read directly through public final fields that
 * are set once from the Builder.
 */
package com.alralin.sdk.ai_common.api.model.bot;

/** Which chat the tool outputs belong to (submit_tool_outputs), and whether the reply streams. */
public class AIBotSubmitToolOutputsConfig {
    public final String conversationId;
    public final String chatId;
    /**
     * Defaults to false when the Builder's stream is never called, unlike the widget's stream
     * default of true.
     */
    public final boolean stream;

    private AIBotSubmitToolOutputsConfig(Builder builder) {
        this.conversationId = builder.conversationId;
        this.chatId = builder.chatId;
        this.stream = builder.stream;
    }

    public static class Builder {
        /**
         * Both ids stay null unless set, and build does not check them.
         */
        private String conversationId;
        private String chatId;
        private boolean stream;

        public Builder conversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder chatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        public Builder stream(boolean stream) {
            this.stream = stream;
            return this;
        }

        public AIBotSubmitToolOutputsConfig build() {
            return new AIBotSubmitToolOutputsConfig(this);
        }
    }
}
