package com.bytedance.sdk.pai.model;

import java.util.List;

import json.FieldAlias;

/**
 * One page of styles. total and hasMore are boxed types, so they are null when missing from the
 * response.
 */
public class PAIText2ImageStyleListModel {

    @FieldAlias("has_more")
    Boolean hasMore;

    @FieldAlias("total")
    Long total;

    @FieldAlias("style_list")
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
