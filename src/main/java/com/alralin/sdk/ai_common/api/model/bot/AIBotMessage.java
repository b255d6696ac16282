/*
 * A message model used in both directions: Gson fills it from chat events through the no-argument
 * constructor and the SerializedName keys, and the Builder or its three factories make outgoing
 * messages. Outside the constructors only status and content change: status through setStatus, and
 * content through appendContent as stream pieces arrive. Because status is transient, Gson neither
 * writes nor reads it.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A bot chat message: sent in additional_messages and read from conversation.message.* events.
 */
public class AIBotMessage {
    @SerializedName("id")
    private String id;
    @SerializedName("conversation_id")
    private String conversationId;
    @SerializedName("bot_id")
    private String botId;
    @SerializedName("chat_id")
    private String chatId;
    @SerializedName("role")
    private AIBotRole role;
    @SerializedName("type")
    private AIBotMessageType type;
    @SerializedName("content")
    private String content;
    @SerializedName("content_type")
    private AIBotContentType contentType;
    @SerializedName("meta_data")
    private Map<String, String> metaData;
    /**
     * Boxed Longs, so an unset time is null rather than 0. By default Gson leaves out null fields
     * when writing, so built messages send no timestamps unless they are set.
     */
    @SerializedName("created_at")
    private Long createdAt;
    @SerializedName("updated_at")
    private Long updatedAt;
    /**
     * Not on the wire: set from the event name (delta / completed).
     */
    private transient BotMessageStatus status;

    /**
     * Leaves every field null; it is public so outside code, such as Gson, can create an empty
     * message.
     */
    public AIBotMessage() {
    }

    /**
     * Copies every builder field except status, which stays null on built messages until setStatus
     * is called.
     */
    private AIBotMessage(Builder builder) {
        this.id = builder.id;
        this.conversationId = builder.conversationId;
        this.botId = builder.botId;
        this.chatId = builder.chatId;
        this.role = builder.role;
        this.type = builder.type;
        this.content = builder.content;
        this.contentType = builder.contentType;
        this.metaData = builder.metaData;
        this.createdAt = builder.createdAt;
        this.updatedAt = builder.updatedAt;
    }

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getBotId() {
        return botId;
    }

    public String getChatId() {
        return chatId;
    }

    public AIBotRole getRole() {
        return role;
    }

    public AIBotMessageType getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public AIBotContentType getContentType() {
        return contentType;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public BotMessageStatus getStatus() {
        return status;
    }

    public void setStatus(BotMessageStatus status) {
        this.status = status;
    }

    /** A user's question as plain text. */
    public static AIBotMessage buildUserQuestionText(String text) {
        // Example: buildUserQuestionText("hi") gives role USER, type QUESTION, content_type text
        // and content "hi", with the id and conversation fields null.
        return new Builder().role(AIBotRole.USER).type(AIBotMessageType.QUESTION)
                .contentType(AIBotContentType.TEXT).content(text).build();
    }

    /** A user's question made of parts (uploaded images and files, then the text), as JSON. */
    public static AIBotMessage buildUserQuestionObjects(java.util.List<MessageObjectString> objects) {
        // A new Gson instance serializes the list in order. Parts built by the MessageObjectString
        // factories carry only the field their kind uses, because null fields are left out. An
        // empty list gives the content "[]", and a null list gives "null".
        return new Builder().role(AIBotRole.USER).type(AIBotMessageType.QUESTION)
                .contentType(AIBotContentType.OBJECT_STRING)
                .content(new com.google.gson.Gson().toJson(objects)).build();
    }

    /** An answer of the assistant, e.g. the bot's prologue. */
    public static AIBotMessage buildAssistantAnswer(String text) {
        // Mirrors buildUserQuestionText with role ASSISTANT and type ANSWER; content_type is text.
        return new Builder().role(AIBotRole.ASSISTANT).type(AIBotMessageType.ANSWER)
                .contentType(AIBotContentType.TEXT).content(text).build();
    }

    /** Adds a later piece of a streamed answer to this message's content. */
    public void appendContent(String more) {
        if (more == null) {
            return;
        }
        // Null content takes the piece as it is rather than prefixing "null". Example: null, then
        // "Hel", then "lo" gives "Hello".
        content = content == null ? more : content + more;
    }

    public static class Builder {
        private String id;
        private String conversationId;
        private String botId;
        private String chatId;
        private AIBotRole role;
        private AIBotMessageType type;
        private String content;
        private AIBotContentType contentType;
        private Map<String, String> metaData;
        private Long createdAt;
        private Long updatedAt;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder conversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder botId(String botId) {
            this.botId = botId;
            return this;
        }

        public Builder chatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        public Builder role(AIBotRole role) {
            this.role = role;
            return this;
        }

        public Builder type(AIBotMessageType type) {
            this.type = type;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder contentType(AIBotContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder metaData(Map<String, String> metaData) {
            this.metaData = metaData;
            return this;
        }

        /**
         * Takes a primitive and boxes it, so once this is called the time can no longer be null;
         * leaving it uncalled keeps the null.
         */
        public Builder createdAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder updatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        /**
         * Each build makes a new message from the current builder values; metaData is passed as
         * the same map reference, not copied.
         */
        public AIBotMessage build() {
            return new AIBotMessage(this);
        }
    }
}
