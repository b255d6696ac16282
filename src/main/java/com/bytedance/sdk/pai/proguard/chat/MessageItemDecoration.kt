/*
 * Adds 12 dp, converted to pixels, above every row except the first. A view whose adapter position
 * is gone reports -1 and so also gets the gap.
 */
package com.bytedance.sdk.pai.proguard.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DisplayUtil

/** Space between the chat's message rows. */
class MessageItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position == 0) 0 else DisplayUtil.dpToPx(12f)
    }
}
