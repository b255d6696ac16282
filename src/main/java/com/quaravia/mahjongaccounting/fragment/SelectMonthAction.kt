/*
 * Stores the picked month, updates the date label and reloads that month's list.
 */
package com.quaravia.mahjongaccounting.fragment

class SelectMonthAction(private val fragment: AccountMonthFragment) : (Int) -> Unit {
    override fun invoke(month: Int) {
        fragment.selectedMonth = month
        // The year comes from yearData[0], so yearData must not be empty.
        fragment.binding.totalView.setSelectDate("${fragment.yearData[0].year}年${fragment.selectedMonth}月")
        fragment.refreshMonthList()
    }
}
