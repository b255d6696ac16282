/*
 * Gson model naming a function to call together with its arguments.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

public class ChatToolCallFunction {
    /**
     * Arguments stay an unparsed String; any decoding is left to the caller.
     */
    @SerializedName("arguments")
    private String arguments;
    @SerializedName("name")
    private String name;

    public String getArguments() {
        return arguments;
    }

    public String getName() {
        return name;
    }

    public void setArguments(String str) {
        arguments = str;
    }

    public void setName(String str) {
        name = str;
    }
}
