/*
 * Gson model for an action a chat asks the caller to take, pairing a type string with the tool
 * calls whose outputs are to be submitted.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public class ChatRequiredAction {
    @SerializedName("submit_tool_outputs")
    private ChatSubmitToolOutputs submitToolOutputs;
    /**
     * Kept as a raw String, so its value is not checked against any fixed set.
     */
    @SerializedName("type")
    private String type;

    public ChatSubmitToolOutputs getSubmitToolOutputs() {
        return submitToolOutputs;
    }

    public String getType() {
        return type;
    }

    public void setSubmitToolOutputs(ChatSubmitToolOutputs chatSubmitToolOutputs) {
        submitToolOutputs = chatSubmitToolOutputs;
    }

    public void setType(String str) {
        type = str;
    }
}
