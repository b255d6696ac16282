/*
 * Names two kinds of bot chat request, each with a fixed string code. fromString matches codes
 * exactly and case-sensitively, and any other value, null included, throws
 * IllegalArgumentException.
 */
package com.bytedance.sdk.pai.interfaces;

public enum PAIBotChatBizType {
    BIZ_TYPE_MESSAGE("biz_type_message"),
    BIZ_TYPE_IMAGE_DOWNLOAD("biz_type_image_download");

    private final String value;

    PAIBotChatBizType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static PAIBotChatBizType fromString(String value) {
        for (PAIBotChatBizType status : PAIBotChatBizType.values()) {
            if (status.getValue().equals(value)) {
                return status;
            }
        }
        throw new IllegalArgumentException("Unknown ChatStatus: " + value);
    }
}
