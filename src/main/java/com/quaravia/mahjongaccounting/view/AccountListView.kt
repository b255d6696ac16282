/*
 * Shows account records in a vertical RecyclerView and reshapes them before they reach the
 * adapter. The day view keeps every record and puts the latest day first. The year view folds the
 * records into one net entry per month and puts the latest month first. Row taps come back from
 * the adapter and are passed out through itemClickListener as the tapped AccountData.
 */
package com.quaravia.mahjongaccounting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaravia.mahjongaccounting.adapter.AccountAdapter
import com.quaravia.mahjongaccounting.data.AccountData
import com.quaravia.mahjongaccounting.databinding.ViewAccountListBinding

/**
 * 记账列表
 */
class AccountListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet, DEFAULT_STYLE_ATTR) {
    companion object {
        const val DEFAULT_STYLE_ATTR = 0X00
    }

    private val binding = ViewAccountListBinding.inflate(LayoutInflater.from(context), this, true)
    var adapter: AccountAdapter? = null //列表适配器
    var itemClickListener: ((data: AccountData) -> Unit)? = null

    init {
        // The adapter is created and attached only here. Assigning another adapter to the property
        // later does not attach it to the RecyclerView.
        adapter = AccountAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The adapter reports a position, and the item at that position is cast to AccountData.
        // Nothing happens if itemClickListener is null.
        adapter?.setOnItemClickListener { baseAdapter, _, position ->
            itemClickListener?.invoke(baseAdapter.items[position] as AccountData)
        }
    }

    fun setMode(mode: Int) {
        adapter?.dateStyle = mode
    }

    //设置日列表数据
    fun setMonthData(data: MutableList<AccountData>) {
        if (data.size > 1) {
            // Sorts the caller's own list in place, so the caller sees the new order too.
            data.sortWith(DayComparator())
        }
        adapter?.submitList(data)
    }

    /**
     * 按月整理
     */
    fun setYearData(data: List<AccountData>) {
        val list = ArrayList<AccountData>()
        val months = LinkedHashSet<Int>()
        // Months are collected in first-seen order, and each month appears only once. Each month
        // then scans all of data again.
        for (item in data) {
            months.add(item.month)
        }
        for (month in months) {
            val tempData = AccountData()

            for (accountData in data) {
                if (accountData.month == month) {
                    // year is taken from the last matching record, so records with the same month
                    // but different years merge into one entry.
                    tempData.year = accountData.year
                    tempData.month = month
                    // syType 1 adds to the month's total and any other value subtracts. For
                    // example, 100 in and 30 out give 70, while 20 in and 50 out give -30.
                    if (accountData.syType == 1) {
                        tempData.money += accountData.money
                    } else {
                        tempData.money -= accountData.money
                    }
                }
            }
            // The sign moves into syType: -30 becomes syType 2 with money 30, and an exact 0
            // counts as 1.
            tempData.syType = if (tempData.money >= 0) 1 else 2
            tempData.money = Math.abs(tempData.money)

            list.add(tempData)
        }
        if (list.size > 1) {
            list.sortWith(MonthComparator())
        }
        adapter?.submitList(list)
    }

    class DayComparator : Comparator<AccountData> {
        override fun compare(first: AccountData, second: AccountData): Int {
            // The swapped arguments give descending order, largest day first.
            return compareValues(second.day, first.day)
        }
    }

    class MonthComparator : Comparator<AccountData> {
        override fun compare(first: AccountData, second: AccountData): Int {
            return compareValues(second.month, first.month)
        }
    }
}
