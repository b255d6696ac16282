/*
 * Binds account entries into list rows. Each row shows a date whose format depends on dateStyle,
 * the amount to two decimals, and a win or lose label that also sets the amount's colour. The
 * adapter keeps no list of its own: items come from the base adapter typed as Any and are cast per
 * row, and a null item leaves the row as it was.
 */
package com.quaravia.mahjongaccounting.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.data.AccountData
import com.quaravia.mahjongaccounting.databinding.ItemAccountBinding

/**
 * Rows are AccountData items. Views are bound through the item_account data binding created in
 * onCreateViewHolder.
 */
class AccountAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    /**
     * A value of 1 shows only the month number and the arrow icon; any other value shows month and
     * day, so month 3, day 8 gives "3月8日", with the no-icon arrow. Rows already on screen change
     * only when they are rebound.
     */
    var dateStyle = 1//时间显示样式

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        val binding = (holder as DataBindingHolder<*>).binding as ItemAccountBinding

        (data as AccountData?)?.let {
            binding.run {
                tvDate.text = if (dateStyle == 1) {
                    "${it.month}"
                } else {
                    "${it.month}月${it.day}日"
                }
                // Always two decimals, so 12.5 becomes "12.50" and 7 becomes "7.00".
                tvMoney.text = String.format("%.2f", it.money)
                // A syType of 1 sets the win label and its colour, and 2 sets the lose label and
                // its colour.
                when (it.syType) {
                    1 -> {
                        tvSy.text = "赢"
                        tvMoney.setTextColor(
                            Color.parseColor("#0A7C41")
                        )
                    }
                    2 -> {
                        tvSy.text = "输"
                        tvMoney.setTextColor(
                            Color.parseColor("#FF0F00")
                        )
                    }
                }
                ivMore.setImageResource(if (dateStyle == 1) R.mipmap.ic_arrows_icon else R.mipmap.ic_arrows_noicon)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DataBindingHolder<ItemAccountBinding>(R.layout.item_account, viewGroup)
    }
}
