/*
 * Opens a year-selection sheet preselected to the fragment's current year, and the choice comes
 * back through SelectDateAction, which updates the fragment.
 */
package com.quaravia.mahjongaccounting.fragment

import androidx.fragment.app.FragmentActivity
import com.quaravia.mahjongaccounting.dialog.YearSelectSheetConfigurer
import com.quaravia.mahjongaccounting.dialog.YearSelectState
import com.rainy.dialog.DialogFactory

class ShowSelectDialogAction(private val fragment: Tab1Fragment) : () -> Unit {
    override fun invoke() {
        val year = fragment.selectedYear
        val state = YearSelectState(fragment.requireContext())
        // The cast throws ClassCastException unless state.mContext is a FragmentActivity.
        DialogFactory.create(YearSelectSheetConfigurer(1, state, year, SelectDateAction(fragment))).show(state.mContext as FragmentActivity)
    }
}
