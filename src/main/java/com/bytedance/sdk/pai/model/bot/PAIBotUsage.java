/*
 * Gson model of input, output and token_count counts for a bot chat, stored as primitive longs
 * that default to 0.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public class PAIBotUsage {

    @SerializedName("input_count")
    private long inputCount;
    @SerializedName("output_count")
    private long outputCount;
    @SerializedName("token_count")
    private long tokenCount;

    public long getInputCount() {
        return inputCount;
    }

    public long getOutputCount() {
        return outputCount;
    }

    public long getTokenCount() {
        return tokenCount;
    }

    /**
     * Takes a boxed Long that is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public void setInputCount(Long l) {
        inputCount = l;
    }

    public void setOutputCount(Long l) {
        outputCount = l;
    }

    public void setTokenCount(Long l) {
        tokenCount = l;
    }
}
