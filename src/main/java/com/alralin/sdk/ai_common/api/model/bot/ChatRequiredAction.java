/*
 * Holds the required_action part of a chat as read by Gson: a type string and the nested
 * submit_tool_outputs object.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public class ChatRequiredAction {
    @SerializedName("submit_tool_outputs")
    private ChatSubmitToolOutputs submitToolOutputs;
    @SerializedName("type")
    private String type;

    public ChatSubmitToolOutputs getSubmitToolOutputs() {
        return this.submitToolOutputs;
    }

    /**
     * type is a plain String rather than an enum, so any value from the server is kept exactly as
     * received.
     */
    public String getType() {
        return this.type;
    }

    public void setSubmitToolOutputs(ChatSubmitToolOutputs chatSubmitToolOutputs) {
        this.submitToolOutputs = chatSubmitToolOutputs;
    }

    public void setType(String str) {
        this.type = str;
    }
}
