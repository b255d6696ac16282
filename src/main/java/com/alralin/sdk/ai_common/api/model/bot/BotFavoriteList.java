/*
 * A plain mutable page of favorite bots: the bots, whether more pages follow, and the total count.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import java.util.List;

/**
 * One page of favorite bots.
 */
public class BotFavoriteList {
    private boolean hasMore;
    /**
     * Null unless set, so callers should check it before iterating.
     */
    private List<AIBotInfo> list;
    private long total;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<AIBotInfo> getList() {
        return list;
    }

    public void setList(List<AIBotInfo> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
