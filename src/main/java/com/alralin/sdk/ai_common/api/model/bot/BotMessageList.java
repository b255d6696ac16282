/*
 * A plain mutable page of messages with a has-more flag and firstId and lastId strings, each set
 * by a setter with no checks.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import java.util.List;

/**
 * One page of a conversation's messages.
 */
public class BotMessageList {
    private boolean hasMore;
    private String firstId;
    private String lastId;
    /**
     * Null until setMessageList is called; the list is stored as given, not copied.
     */
    private List<AIBotMessage> messageList;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public List<AIBotMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<AIBotMessage> messageList) {
        this.messageList = messageList;
    }
}
