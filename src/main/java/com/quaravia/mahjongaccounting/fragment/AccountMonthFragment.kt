/*
 * Lists one month's bills out of a year's entries passed in the fragment arguments. initView reads
 * the year list and month, labels the date and wires month selection and item clicks, then
 * refreshMonthList filters by selectedMonth and feeds the result to both the list and the total
 * view.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.view.View
import com.quaravia.mahjongaccounting.base.MyBaseFragment
import com.quaravia.mahjongaccounting.data.AccountData
import com.quaravia.mahjongaccounting.databinding.FragmentAccountMonthBinding

class AccountMonthFragment : MyBaseFragment<FragmentAccountMonthBinding>() {
    var yearData = arrayListOf<AccountData>()
    var selectedMonth = initialIndex

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val binding = viewBinding
        arguments?.let { bundle ->
            yearData =
                bundle.getParcelableArrayList("intent_year_data") ?: arrayListOf()
            // Bundle.getInt returns 0 when the key is absent, the same as initialIndex.
            selectedMonth = bundle.getInt("intent_month")
            binding.totalView.setSelectDate("${yearData[0].year}年${selectedMonth}月")
        }

        binding.baseTitle.setTitle("账单")
        binding.totalView.yearSelectListener = MonthSelectDialogAction(this)
        binding.listView.itemClickListener = OpenNotesDialogAction(this)
        binding.listView.setMode(2)
        refreshMonthList()
    }

    /**
     * Keeps entries whose month equals selectedMonth, so selectedMonth 3 keeps only month-3
     * entries; list and total get the same list and stay consistent.
     */
    fun refreshMonthList() {
        val monthData = arrayListOf<AccountData>()
        yearData.forEach {
            if (it.month == selectedMonth) {
                monthData.add(it)
            }
        }
        viewBinding.listView.setMonthData(monthData)
        viewBinding.totalView.setData(monthData)
    }

    companion object {
        const val initialIndex: Int = 0
    }
}
