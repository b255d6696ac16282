/*
 * Gson model describing one bot chat: identifiers, lifecycle timestamps, status, last error, any
 * action the caller must perform, and usage counts. Each field maps a snake_case JSON key through
 * @SerializedName, and the accessors only read and replace those fields, without validation or
 * copying.
 */
package com.bytedance.sdk.pai.model.bot;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class BotChatDetail {
    /**
     * Timestamps are boxed Integer, so an absent key leaves null instead of 0, letting callers
     * tell a missing value from zero.
     */
    @SerializedName("completed_at")
    private Integer completedAt;
    @SerializedName("conversation_id")
    private String conversationId;
    /**
     * The JSON key id is stored as chatId, with getChatId and setChatId as its accessors.
     */
    @SerializedName("id")
    private String chatId;
    @SerializedName("bot_id")
    private String botId;
    @SerializedName("failed_at")
    private Integer failedAt;
    /**
     * Map from the meta_data key; getMetaData hands back this same map instance.
     */
    @SerializedName("meta_data")
    private Map<String, String> metaData;
    @SerializedName("last_error")
    private BotChatError lastError;
    @SerializedName("status")
    private BotChatStatus status;
    @SerializedName("created_at")
    private Integer createdAt;
    /**
     * Holds a value only when the response includes required_action; otherwise null.
     */
    @SerializedName("required_action")
    private ChatRequiredAction requiredAction;
    /**
     * Usage counts for this chat, null when no usage key is sent.
     */
    @SerializedName("usage")
    private PAIBotUsage usage;

    public String getBotId() {
        return botId;
    }

    public String getChatId() {
        return chatId;
    }

    public Integer getCompletedAt() {
        return completedAt;
    }

    public String getConversationId() {
        return conversationId;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public Integer getFailedAt() {
        return failedAt;
    }

    public BotChatError getLastError() {
        return lastError;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public ChatRequiredAction getRequiredAction() {
        return requiredAction;
    }

    public BotChatStatus getStatus() {
        return status;
    }

    public PAIBotUsage getUsage() {
        return usage;
    }

    public void setBotId(String str) {
        botId = str;
    }

    public void setChatId(String str) {
        chatId = str;
    }

    public void setCompletedAt(Integer num) {
        completedAt = num;
    }

    public void setConversationId(String str) {
        conversationId = str;
    }

    public void setCreatedAt(Integer num) {
        createdAt = num;
    }

    public void setFailedAt(Integer num) {
        failedAt = num;
    }

    public void setLastError(BotChatError botChatError) {
        lastError = botChatError;
    }

    public void setMetaData(Map<String, String> map) {
        metaData = map;
    }

    public void setRequiredAction(ChatRequiredAction chatRequiredAction) {
        requiredAction = chatRequiredAction;
    }

    public void setStatus(BotChatStatus botChatStatus) {
        status = botChatStatus;
    }

    public void setUsage(PAIBotUsage botUsage) {
        usage = botUsage;
    }
}
