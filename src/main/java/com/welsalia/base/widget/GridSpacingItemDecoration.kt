/*
 * Sets each item's offsets from its adapter position: in a GridLayoutManager the span lookup gives
 * its column and row, otherwise every item but the first gets a top gap.
 */
package com.welsalia.base.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the cells of a grid (columns and rows alike), none on the outer
 * edges, and keeps the cells equally wide; items spanning several columns (through the
 * GridLayoutManager's span size lookup) are honoured. In a plain list it spaces the rows.
 */
class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position get no offsets set here.
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        if (manager is GridLayoutManager) {
            val spanCount = manager.spanCount
            val lookup = manager.spanSizeLookup
            val spanIndex = lookup.getSpanIndex(position, spanCount)
            val spanSize = lookup.getSpanSize(position)
            // Each column gives up the same share of the gaps, so cells stay equally wide.
            val start = spacing * spanIndex / spanCount
            // Example with spacing 12 and 3 columns: column 0 gets start 0 and end 8, column 1
            // gets 4 and 4, column 2 gets 8 and 0; each cell loses 8 and neighbouring gaps add up
            // to 12.
            val end = spacing - spacing * (spanIndex + spanSize) / spanCount
            // Only the first span group gets no leading gap, so spacing falls between rows and not
            // before the first one.
            val firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0
            if (manager.orientation == RecyclerView.VERTICAL) {
                outRect.set(start, if (firstRow) 0 else spacing, end, 0)
            } else {
                outRect.set(if (firstRow) 0 else spacing, start, 0, end)
            }
        } else {
            outRect.set(0, if (position == 0) 0 else spacing, 0, 0)
        }
    }
}
