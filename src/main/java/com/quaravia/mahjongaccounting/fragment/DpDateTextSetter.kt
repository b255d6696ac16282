/*
 * Writes a date string, such as the one DateFormatAction produces, into binding.tvDpDate without
 * changing it.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.databinding.FragmentTodayFateBinding

class DpDateTextSetter(private val binding: FragmentTodayFateBinding) : (String) -> Unit {
    override fun invoke(date: String) {
        binding.tvDpDate.text = date
    }
}
