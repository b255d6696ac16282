/*
 * Click handler that opens DatePickerHelper's date picker. A picked year, month and day go through
 * DateFormatAction into DpDateTextSetter, which writes the formatted string into tvDpDate.
 */
package com.quaravia.mahjongaccounting.fragment

import android.view.View
import com.quaravia.mahjongaccounting.databinding.FragmentTodayFateBinding
import com.quaravia.mahjongaccounting.utils.DatePickerHelper

class DpDatePickerClick(
    private val fragment: TodayFateFragment,
    private val binding: FragmentTodayFateBinding
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        DatePickerHelper.showDatePicker(
            fragment.requireContext(),
            DateFormatAction(DpDateTextSetter(binding))
        )
    }
}
