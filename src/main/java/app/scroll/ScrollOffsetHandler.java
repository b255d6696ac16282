/*
 * Nested-scroll participant exposing its current scroll, its scroll range, and consumeScroll to
 * apply a new scroll.
 */
package app.scroll;

public interface ScrollOffsetHandler extends com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon {
    int getCurrentScroll();
    int getScrollOffsetRange();
    int consumeScroll(final int newScroll);
}
