package com.bytedance.sdk.pai.model;

import json.FieldAlias;

/**
 * Token counts and price use primitive longs, so fields missing from the response read as 0 rather
 * than null.
 */
public class PAIUsage {

    @FieldAlias("prompt_tokens")
    long promptTokens;

    @FieldAlias("completion_tokens")
    long completionTokens;

    @FieldAlias("total_tokens")
    long totalTokens;

    /**
     * The price field is labelled "cost" in toString.
     */
    @FieldAlias("price")
    long price;

    public long getCompletionTokens() {
        return completionTokens;
    }

    public long getPrice() {
        return price;
    }

    public long getPromptTokens() {
        return promptTokens;
    }

    public long getTotalTokens() {
        return totalTokens;
    }

    public void setCompletionTokens(long completionTokens) {
        this.completionTokens = completionTokens;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setPromptTokens(long promptTokens) {
        this.promptTokens = promptTokens;
    }

    public void setTotalTokens(long totalTokens) {
        this.totalTokens = totalTokens;
    }

    @Override
    public String toString() {
        return "PAIUsage{" +
                "promptTokens=" + promptTokens +
                ", completionTokens=" + completionTokens +
                ", totalTokens=" + totalTokens +
                ", cost=" + price +
                '}';
    }
}
