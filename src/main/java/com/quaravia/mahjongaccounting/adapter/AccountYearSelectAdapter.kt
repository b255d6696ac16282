/*
 * Binds number items into selectable rows. Each number is shown alone or with a 月 suffix, and the
 * row whose value equals selectedYear is highlighted.
 */
package com.quaravia.mahjongaccounting.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.databinding.ItemAccountYearSelectBinding

class AccountYearSelectAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    /**
     * Compared with each row's value on bind. Both branches set a background, so a recycled row
     * loses an old highlight, but changing this field repaints nothing until the rows are rebound.
     */
    var selectedYear = 0//选中了哪一年
    /**
     * 1 shows the number alone, so 7 becomes "7"; any other value gives "7月".
     */
    var yearLabelStyle = 1 //年 显示文字

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        val binding = (holder as DataBindingHolder<*>).binding as ItemAccountYearSelectBinding

        (data as Int?)?.let {
            binding.run {
                tvYear.text =
                    if (yearLabelStyle == 1) it.toString() else "${it}月"
                tvYear.setBackgroundColor(
                    Color.parseColor(
                        if (selectedYear == it) "#DEF6D7" else "#FFFFFFFF"
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DataBindingHolder<ItemAccountYearSelectBinding>(
            R.layout.item_account_year_select,
            viewGroup
        )
    }
}
