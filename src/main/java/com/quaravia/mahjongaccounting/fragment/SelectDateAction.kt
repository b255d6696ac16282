package com.quaravia.mahjongaccounting.fragment

class SelectDateAction(private val fragment: Tab1Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The picker value must be a Number; anything else throws a ClassCastException.
        val year = (value as Number).toInt()
        fragment.selectedYear = year

        // Header text, list and stored year are kept in step.
        fragment.vdb.totalView.setSelectDate(year.toString())

        fragment.refreshList()
    }
}
