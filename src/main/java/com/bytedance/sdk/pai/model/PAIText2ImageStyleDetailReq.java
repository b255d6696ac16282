/*
 * Immutable single-field request; the style name is stored as given, null included, with no
 * validation.
 */
package com.bytedance.sdk.pai.model;

/**
 * The detail of one text-to-image style, by its name (PAIStyle.getStyle()).
 */
public class PAIText2ImageStyleDetailReq {
    private final String style;

    public PAIText2ImageStyleDetailReq(String style) {
        this.style = style;
    }

    public String getStyle() {
        return style;
    }
}
