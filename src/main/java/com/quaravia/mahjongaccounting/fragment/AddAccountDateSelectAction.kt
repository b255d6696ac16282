/*
 * Opens a date picker on the fragment's context when invoked, and hands the chosen date to an
 * AddAccountDateSetter built for the same fragment.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.utils.DatePickerHelper

/**
 * Lets the user pick the entry date, which is stored on the fragment.
 */
class AddAccountDateSelectAction(private val fragment: AddAccountFragment) : Function0<Unit> {

    override fun invoke() {
        DatePickerHelper.showDatePicker(fragment.requireContext(), AddAccountDateSetter(fragment))
    }
}
