package com.bytedance.sdk.pai.model.bot;

import w8.c;

/**
 * Token counts for a chat; each is 0 when its key is absent.
 */
public class PAIBotUsage {

    @c("input_count")
    private long inputCount;
    @c("output_count")
    private long outputCount;
    @c("token_count")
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
     * Takes a boxed Long into a primitive field, so passing null throws NullPointerException on
     * unboxing.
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
