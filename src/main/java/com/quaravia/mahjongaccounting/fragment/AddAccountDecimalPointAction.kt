/*
 * Handles the decimal-point key of the number pad in binding.numView. It appends the point to
 * pendingDigits and to the tvInput text, at most once for each number being typed.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.databinding.FragmentAddAccountBinding

class AddAccountDecimalPointAction(private val binding: FragmentAddAccountBinding) : Function1<String, Unit> {

    override fun invoke(action: String) {
        binding.numView.apply {
            // A second point in the same number is ignored, because pendingDigits already contains
            // the action string.
            if (!pendingDigits.contains(action)) {
                // When a new number starts with the point, a 0 is put in front, so pressing the
                // point first gives "0" plus the point in pendingDigits, in numbers and on screen.
                if (isNewNumber) {
                    isNewNumber = false
                    pendingDigits.append("0$action")// 以0.开始
                    numbers.add("0$action")
                    binding.tvInput.text = binding.tvInput.text.toString() + "0" + action
                } else {
                    pendingDigits.append(action)// 追加小数点
                    binding.tvInput.text = binding.tvInput.text.toString() + action
                }
            }
        }
    }
}
