/*
 * Immutable paging request: page and pageSize are longs stored as given, so zero or negative
 * values pass through unchanged.
 */
package com.bytedance.sdk.pai.model;

/**
 * A page of the text-to-image style list.
 */
public class PAIText2ImageStyleListReq {
    private final long page;
    private final long pageSize;

    public PAIText2ImageStyleListReq(long page, long pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public long getPage() {
        return page;
    }

    public long getPageSize() {
        return pageSize;
    }
}
