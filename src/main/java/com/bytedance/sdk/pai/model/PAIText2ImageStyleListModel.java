/*
 * Holds a page of text-to-image styles: style_list gives PAIStyle entries alongside has_more and
 * total. Those two are boxed, so they are null when their keys are missing.
 */
package com.bytedance.sdk.pai.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PAIText2ImageStyleListModel {

    @SerializedName("has_more")
    Boolean hasMore;

    @SerializedName("total")
    Long total;

    @SerializedName("style_list")
    List<PAIStyle> styleList;

    public Boolean getHasMore() {
        return hasMore;
    }

    public List<PAIStyle> getStyleList() {
        return styleList;
    }

    public Long getTotal() {
        return total;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStyleList(List<PAIStyle> styleList) {
        this.styleList = styleList;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
