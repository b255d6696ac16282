/*
 * Handles a tap on an AccountData item by starting AccountMonthFragment with the fragment's
 * yearAccounts and the item's month as extras.
 */
package com.quaravia.mahjongaccounting.fragment

import com.welsalia.base.util.ActivityNavigator
import com.quaravia.mahjongaccounting.data.AccountData

class OpenMonthDetailAction(private val fragment: Tab1Fragment) : (AccountData) -> Unit {
    override fun invoke(item: AccountData) {
        // Needs the fragment attached, because requireContext throws otherwise.
        val navigator = ActivityNavigator.create(fragment.requireContext())
        navigator.putExtras("intent_year_data", fragment.yearAccounts, "intent_month", item.month)
        ActivityNavigator.start(navigator, AccountMonthFragment::class.java)
    }
}
