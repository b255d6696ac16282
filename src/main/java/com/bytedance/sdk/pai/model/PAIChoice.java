package com.bytedance.sdk.pai.model;

import json.FieldAlias;

/**
 * One completion choice. index is a boxed Long, so it stays null when the field is absent from the
 * response.
 */
public class PAIChoice {

    @FieldAlias("finish_reason")
    String finishReason;
    @FieldAlias("index")
    Long index;

    @FieldAlias("message")
    PAIMessage message;

    public String getFinishReason() {
        return finishReason;
    }

    public Long getIndex() {
        return index;
    }

    public PAIMessage getMessage() {
        return message;
    }

    public void setFinishReason(String finishReason) {
        this.finishReason = finishReason;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setMessage(PAIMessage message) {
        this.message = message;
    }
}
