/*
 * Names two kinds of face swap request, each with a fixed string code. fromString matches codes
 * exactly and case-sensitively, and any other value, null included, throws
 * IllegalArgumentException.
 */
package com.bytedance.sdk.pai.interfaces;

public enum PAIFaceSwapBizType {
    BIZ_TYPE_GENERATE("biz_type_generate"),
    BIZ_TYPE_IMAGE_DOWNLOAD("biz_type_image_download");

    private final String value;

    PAIFaceSwapBizType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static PAIFaceSwapBizType fromString(String value) {
        for (PAIFaceSwapBizType status : PAIFaceSwapBizType.values()) {
            if (status.getValue().equals(value)) {
                return status;
            }
        }
        throw new IllegalArgumentException("Unknown ChatStatus: " + value);
    }
}
