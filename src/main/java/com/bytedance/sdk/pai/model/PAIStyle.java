/*
 * Holds one text-to-image style entry that Gson fills from desc, style and demo_url.
 * PAIText2ImageStyleListModel carries a list of these.
 */
package com.bytedance.sdk.pai.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PAIStyle {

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
