/*
 * Holds the input, output and total token counts of a chat, which Gson reads from the snake_case
 * keys.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public class AIBotUsage {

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
     * The setters take a boxed Long and unbox it into a primitive field, so passing null throws
     * NullPointerException. JSON keys that are absent leave the counts at zero.
     */
    public void setInputCount(Long inputCount) {
        this.inputCount = inputCount;
    }
    public void setOutputCount(Long outputCount) {
        this.outputCount = outputCount;
    }
    public void setTokenCount(Long tokenCount) {
        this.tokenCount = tokenCount;
    }

}
