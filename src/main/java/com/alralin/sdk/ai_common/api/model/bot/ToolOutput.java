/*
 * Builds a tool output pair that Gson writes under the keys tool_call_id and output; of is a
 * shortcut for the builder chain.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public class ToolOutput {
    @SerializedName("tool_call_id")
    String toolCallID;
    @SerializedName("output")
    String output;

    /**
     * The constructor only copies the builder's fields, so a builder with nothing set yields an
     * output whose two fields are both null.
     */
    public ToolOutput(Builder builder) {
        this.output = builder.output;
        this.toolCallID = builder.toolCallID;
    }

    /**
     * Neither argument is checked, so a null id or output is stored as given.
     */
    public static ToolOutput of(String id, String output) {
        return new Builder().toolCallID(id).output(output).build();
    }

    public static class Builder {
        private String toolCallID;
        private String output;

        public ToolOutput build() {
            return new ToolOutput(this);
        }

        public Builder output(String output) {
            this.output = output;
            return this;
        }

        public Builder toolCallID(String val) {
            this.toolCallID = val;
            return this;
        }
    }
}
