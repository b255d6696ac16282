/*
 * Stores the picked year on Tab1Fragment, shows it in totalView, then refreshes the list.
 */
package com.quaravia.mahjongaccounting.fragment

class SelectDateAction(private val fragment: Tab1Fragment) : (Int) -> Unit {
    override fun invoke(year: Int) {
        fragment.selectedYear = year

        fragment.vdb.totalView.setSelectDate(year.toString())

        fragment.refreshList()
    }
}
