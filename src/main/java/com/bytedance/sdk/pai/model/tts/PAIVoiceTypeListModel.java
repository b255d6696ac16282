/*
 * One page of available voice styles as Gson fills it: a total count, a has_more flag and the
 * style_list entries, each a PAIVoiceStyle.
 */
package com.bytedance.sdk.pai.model.tts;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 查询可用音色列表
 */
public class PAIVoiceTypeListModel {

    /**
     * 总数
     */
    @SerializedName("total")
    Long total;

    /**
     * 是否更多
     */
    @SerializedName("has_more")
    Boolean hasMore;

    /**
     * 音色风格列表
     */
    @SerializedName("style_list")
    List<PAIVoiceStyle> styleList;

    /**
     * The fields are boxed, so the getters return null, not 0 or false, when the JSON omits the
     * key.
     */
    public Boolean getHasMore() {
        return hasMore;
    }

    public List<PAIVoiceStyle> getStyleList() {
        return styleList;
    }

    public Long getTotal() {
        return total;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStyleList(List<PAIVoiceStyle> styleList) {
        this.styleList = styleList;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
