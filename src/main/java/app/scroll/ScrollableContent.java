/*
 * Nested-scroll content that reports its height and accepts a scroll offset set from outside.
 */
package app.scroll;

/**
 * 滚动内容接口
 *
 */
public interface ScrollableContent extends com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon {

    int getContentHeight(); // 内容高度
    void setScrollOffset(final int scrollOffset); //滚动偏移量

}
