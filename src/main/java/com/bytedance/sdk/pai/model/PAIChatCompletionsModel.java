/*
 * Holds a chat completion result that Gson fills from the JSON keys choices and usage.
 */
package com.bytedance.sdk.pai.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PAIChatCompletionsModel {

    @SerializedName("choices")
    List<PAIChoice> choices;

    @SerializedName("usage")
    PAIUsage usage;

    /**
     * With no annotation Gson matches this field by its own name. It starts as false and keeps
     * that value when the key is absent.
     */
    Boolean hasMore = false;

    public List<PAIChoice> getChoices() {
        return choices;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public PAIUsage getUsage() {
        return usage;
    }

    public void setChoices(List<PAIChoice> choices) {
        this.choices = choices;
    }

    public void setUsage(PAIUsage usage) {
        this.usage = usage;
    }

    /**
     * This overload takes a value and assigns hasMore, returning nothing.
     */
    public void getHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }
}
