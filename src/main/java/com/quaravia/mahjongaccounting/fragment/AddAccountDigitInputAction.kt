/*
 * Handles a digit key. The digit is appended to numView.pendingDigits, and then it either starts a
 * new entry in numbers or replaces the last entry. After that the display is refreshed.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.databinding.FragmentAddAccountBinding

class AddAccountDigitInputAction(private val binding: FragmentAddAccountBinding) : Function1<String, Unit> {
    override fun invoke(digit: String) {
        val numView = binding.numView
        numView.pendingDigits.append(digit)
        // Example: starting from an empty pendingDigits, pressing 1 and then 2 first adds "1" as a
        // new entry and then overwrites that entry with "12". The else branch needs numbers to
        // hold at least one entry.
        if (numView.isNewNumber) {
            numView.numbers.add(digit)
            numView.isNewNumber = false
        } else {
            // 更新最后一个数
            numView.numbers[numView.numbers.size - 1] = numView.pendingDigits.toString()
        }
        numView.updateDisplay()
    }
}
