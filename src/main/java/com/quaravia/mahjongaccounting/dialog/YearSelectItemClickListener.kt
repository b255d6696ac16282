/*
 * Handles a tap in the year grid by reading the tapped item from the year adapter, passing it to
 * the select action as an Int, and dismissing the dialog.
 */
package com.quaravia.mahjongaccounting.dialog

import android.app.Dialog
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.quaravia.mahjongaccounting.adapter.AccountYearSelectAdapter

internal class YearSelectItemClickListener(
    private val selectAction: (Int) -> Unit,
    private val adapter: AccountYearSelectAdapter,
    private val dialog: Dialog?,
) : BaseQuickAdapter.OnItemClickListener<Any> {

    override fun onClick(adapter: BaseQuickAdapter<Any, *>, v: View, position: Int) {
        val selected = this.adapter.items[position]
        selectAction(selected as Int)
        dialog?.dismiss()
    }
}
