/*
 * Subclasses LinearLayoutManager and changes only the layout pass. @JvmOverloads gives Java code
 * three constructors: context only, context plus orientation, and all three arguments. An omitted
 * orientation defaults to vertical and an omitted reverseLayout to not reversed.
 */
package com.alralin.sdk.ai_common.base.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager for lists whose adapter is changed from streamed events: an
 * inconsistency between a late notification and the data is swallowed instead of crashing the
 * host app.
 */
class AILinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Only IndexOutOfBoundsException is swallowed here; any other exception from the layout
        // pass still propagates to the caller.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
