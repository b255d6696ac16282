/*
 * Holds the token counts and price of a completion, which Gson maps from prompt_tokens,
 * completion_tokens, total_tokens and price. The fields are primitive longs, so a missing key
 * leaves 0 rather than null. A caller cannot tell an absent value from a real zero.
 */
package com.bytedance.sdk.pai.model;

import com.google.gson.annotations.SerializedName;

public class PAIUsage {

    @SerializedName("prompt_tokens")
    long promptTokens;

    @SerializedName("completion_tokens")
    long completionTokens;

    @SerializedName("total_tokens")
    long totalTokens;

    @SerializedName("price")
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

    /**
     * Prints price under the label cost, so log lines show "cost=" for this field.
     */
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
