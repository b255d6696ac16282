/*
 * Shows the selected year and the net total of a list of account records. Taps on the year label
 * are handed to a YearSelectClickListener built with this view.
 */
package com.quaravia.mahjongaccounting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quaravia.mahjongaccounting.data.AccountData
import com.quaravia.mahjongaccounting.databinding.ViewAccountTotalBinding
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener

/**
 * 当年收支合计
 */
class AccountTotalView @JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    FrameLayout(context, attributeSet, 0) {

    var yearSelectListener: (() -> Unit)? = null

    val binding = ViewAccountTotalBinding.inflate(LayoutInflater.from(context), this, true).apply {
        tvYearSelect.setOnSingleClickListener(YearSelectClickListener(this@AccountTotalView))
    }

    /**
     * 设置选中时间
     */
    fun setSelectDate(date: String) {
        binding.tvYearSelect.text = date
    }

    /**
     * 获取选中时间
     */
    fun getDate(): Int {
        // Parses the label as a whole number, so setSelectDate must be given digits only, or this
        // throws NumberFormatException.
        return Integer.parseInt(binding.tvYearSelect.text.toString())
    }

    //设置数据
    fun setData(data: List<AccountData>) {
        var allMoney = 0.0
        for (item in data) {
            // syType 1 counts as income and any other value as expense. For example, 50 in and 80
            // out display -30.00, formatted with the default locale.
            if (item.syType == 1) {
                allMoney += item.money
            } else {
                allMoney -= item.money
            }
        }
        binding.tvTotalMoney.text = String.format("%.2f", allMoney)
    }
}
