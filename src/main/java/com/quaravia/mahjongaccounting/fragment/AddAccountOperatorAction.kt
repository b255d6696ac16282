/*
 * Appends an arithmetic operator to the amount keypad's expression held in binding.numView, then
 * clears the digits being typed and refreshes the display.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.databinding.FragmentAddAccountBinding

/**
 * Records an operator only when there are fewer operators than numbers.
 */
class AddAccountOperatorAction(private val binding: FragmentAddAccountBinding) : Function1<String, Unit> {

    override fun invoke(action: String) {
        binding.numView.apply {
            // This blocks two operators in a row and an operator before any number, because equal
            // counts mean no number follows the last operator.
            if (operators.size < numbers.size) {
                // Example: with numbers [5] and no operators, "+" is accepted. A second "+" then
                // finds one entry in each list and is ignored.
                operators.add(action)
                pendingDigits.clear()
                // The next digit then starts a new entry in numbers.
                isNewNumber = true
                updateDisplay()
            }
        }
    }
}
