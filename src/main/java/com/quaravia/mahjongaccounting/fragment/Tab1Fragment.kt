/*
 * Lists the stored accounts for one year and shows their totals. initView wires the click
 * listeners and sets selectedYear to the current calendar year. onResume reloads allAccounts from
 * storage and calls refreshList, which copies the accounts of selectedYear into yearAccounts and
 * hands that list to both the list view and the total view.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.view.View
import com.quaravia.mahjongaccounting.base.MyBaseFragment
import com.quaravia.mahjongaccounting.data.AccountData
import com.quaravia.mahjongaccounting.databinding.FragmentTab1Binding
import com.quaravia.mahjongaccounting.utils.LocalDataStore
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import java.util.Calendar

class Tab1Fragment : MyBaseFragment<FragmentTab1Binding>() {

    val allAccounts = ArrayList<AccountData>()
    val yearAccounts = ArrayList<AccountData>()
    var selectedYear = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        binding.run {
            this.ivHome.setOnSingleClickListener(MainTabClickAction)
            this.totalView.yearSelectListener = ShowSelectDialogAction(this@Tab1Fragment)
            this.listView.itemClickListener = OpenMonthDetailAction(this@Tab1Fragment)
        }

        selectedYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.listView.setMode(1)
        binding.totalView.setSelectDate(selectedYear.toString())
    }

    fun refreshList() {
        // Cleared first so repeated calls don't append duplicates; with accounts from 2023, 2024
        // and 2024 and selectedYear 2024, two entries remain.
        yearAccounts.clear()
        allAccounts.forEach {
            if (it.year == selectedYear) {
                yearAccounts.add(it)
            }
        }

        binding.listView.setYearData(yearAccounts)
        binding.totalView.setData(yearAccounts)
    }

    override fun onResume() {
        super.onResume()
        allAccounts.clear()
        allAccounts.addAll(LocalDataStore.getAccounts(requireContext()))
        refreshList()

    }
}
