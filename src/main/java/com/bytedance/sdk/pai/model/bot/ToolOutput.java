/*
 * Pairs a tool call id with the output produced for it, serialized by Gson as tool_call_id and
 * output. Instances come from the nested Builder, whose static accessors let the constructor read
 * its private fields.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public class ToolOutput {
    @SerializedName("output")
    String output;
    @SerializedName("tool_call_id")
    String toolCallId;

    public ToolOutput(Builder builder) {
        this.toolCallId = Builder.toolCallIdOf(builder);
        this.output = Builder.outputOf(builder);
    }

    /**
     * Takes the tool call id first, then the output; swapping them raises no error since both are
     * Strings.
     */
    public static ToolOutput of(String str, String str2) {
        return new Builder().toolCallID(str).output(str2).build();
    }

    public String getOutput() {
        return this.output;
    }

    public String getToolCallID() {
        return this.toolCallId;
    }

    /**
     * Fields not set before build stay null in the resulting ToolOutput.
     */
    public static class Builder {
        private String output;
        private String toolCallId;

        public static String outputOf(Builder builder) {
            return builder.output;
        }

        public static String toolCallIdOf(Builder builder) {
            return builder.toolCallId;
        }

        public ToolOutput build() {
            return new ToolOutput(this);
        }

        public Builder output(String str) {
            this.output = str;
            return this;
        }

        public Builder toolCallID(String str) {
            this.toolCallId = str;
            return this;
        }
    }
}
