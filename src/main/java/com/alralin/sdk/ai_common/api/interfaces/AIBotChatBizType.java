/*
 * Names the business types of a bot chat, each paired with a string code that fromString maps back
 * to its constant.
 */
package com.alralin.sdk.ai_common.api.interfaces;

public enum AIBotChatBizType {
    BIZ_TYPE_MESSAGE("biz_type_message"),
    BIZ_TYPE_IMAGE_DOWNLOAD("biz_type_image_download"),
    ;

    private final String value;

    AIBotChatBizType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, and a null or unmatched code throws
     * IllegalArgumentException instead of returning a default.
     */
    public static AIBotChatBizType fromString(String value) {
        for (AIBotChatBizType status : AIBotChatBizType.values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        throw new IllegalArgumentException("Unknown ChatStatus: " + value);
    }
}
