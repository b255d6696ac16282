/*
 * Opens the month picker for an account-month fragment when it is invoked as a plain no-argument
 * callback. It passes the fragment's current month and a selection action bound to the fragment
 * into a year-select sheet.
 */
package com.quaravia.mahjongaccounting.fragment

import androidx.fragment.app.FragmentActivity
import com.quaravia.mahjongaccounting.dialog.YearSelectSheetConfigurer
import com.quaravia.mahjongaccounting.dialog.YearSelectState
import com.rainy.dialog.DialogFactory

class MonthSelectDialogAction(
    private val fragment: AccountMonthFragment,
) :
    () -> Unit {

    override fun invoke() {
        val selectedMonth = fragment.selectedMonth
        val yearSelectState = YearSelectState(fragment.requireContext())

        val selectMonthAction = SelectMonthAction(fragment)

        val dialog = DialogFactory.create(
            YearSelectSheetConfigurer(2, yearSelectState, selectedMonth, selectMonthAction)
        )
        // The cast requires the fragment's context to be a FragmentActivity, or it throws.
        dialog.show(yearSelectState.mContext as FragmentActivity)
    }

}
