/*
 * Holds the detail of one text-to-image style. It reads the same desc, style and demo_url keys as
 * PAIStyle, and each field stays null when its key is absent.
 */
package com.bytedance.sdk.pai.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PAIText2ImageStyleDetailModel {

    @SerializedName("desc")
    String desc;

    @SerializedName("style")
    String style;

    @SerializedName("demo_url")
    List<String> demoUrl;

    public List<String> getDemoUrl() {
        return demoUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getStyle() {
        return style;
    }

    public void setDemoUrl(List<String> demoUrl) {
        this.demoUrl = demoUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
