/*
 * Holds the amount being typed as parallel lists of numbers and operators, and shows it in
 * tvInput. delete trims the last entry and updateDisplay redraws the lists. evaluate folds the
 * lists into one value stored in result, and clear evaluates before it empties all input state.
 * evaluate only computes an expression when there are more numbers than operators, so a trailing
 * operator leaves result untouched.
 */
package com.quaravia.mahjongaccounting.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quaravia.mahjongaccounting.databinding.ViewAddAccountNumBinding

class AddAccountNumView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    FrameLayout(
        context,
        attributeSet,
        0
    ) {

    val binding = ViewAddAccountNumBinding.inflate(LayoutInflater.from(context), this, true)
    var isNewNumber = true
    val pendingDigits = StringBuilder()
    val numbers = arrayListOf<String>()
    val operators = arrayListOf<String>()
    var result = ""

    @SuppressLint("SetTextI18n")
    fun evaluate() {
        // With no operators the numbers are joined as text, so a single entry passes through
        // unchanged.
        if (numbers.size > 0 && operators.size <= 0) {
            val stringBuilder = StringBuilder()
            numbers.forEach { stringBuilder.append(it) }
            result = stringBuilder.toString()
        }
        if (numbers.size > 0 && operators.size > 0 && numbers.size > operators.size) {
            while (operators.size > 0) {
                // Any x or ÷ is applied before + and —, the leftmost first. For example, 2 + 3 x 4
                // becomes 2 + 12 and then 14.0.
                var index =
                    operators.indexOfFirst { it == "x" || it == "÷" }
                if (index == -1) {
                    index = 0
                }
                val operator = operators[index]
                val num1 = numbers[index].toDouble()
                val num2 = numbers[index + 1].toDouble()
                // This local result shadows the field, which is why the field is written as
                // this.result. Division by zero gives Infinity or NaN, as Double arithmetic does.
                val result = when (operator) {
                    "+" -> {
                        num1 + num2
                    }

                    "—" -> {
                        num1 - num2
                    }

                    "x" -> {
                        num1 * num2
                    }

                    "÷" -> {
                        num1 / num2
                    }

                    else -> {
                        0.0
                    }
                }
                operators.removeAt(index)
                numbers.removeAt(index)
                numbers.removeAt(index)
                // Once the operators run out, the last value becomes the answer and is shown, and
                // all input state is reset for a new entry.
                if (operators.size == 0 || numbers.size == 0) {
                    this.result = result.toString()
                    pendingDigits.clear()
                    numbers.clear()
                    operators.clear()
                    isNewNumber = true
                    binding.tvInput.text = "" + result
                } else {
                    // The partial result takes the place of the two operands it consumed, so the
                    // numbers stay aligned with the operators.
                    numbers.add(index, result.toString())
                }
            }
        }
    }

    /**
     * Ends the input: the expression on screen is worked out into result, and the pending
     * entries are cleared.
     */
    fun clear() {
        evaluate()
        pendingDigits.clear()
        numbers.clear()
        operators.clear()
        isNewNumber = true
    }

    /**
     * 更新数据
     */
    fun updateDisplay() {
        val displayText = StringBuilder()
        numbers.forEachIndexed { index, number ->
            displayText.append(number)
            if (index < operators.size) {
                displayText.append(" ${operators[index]} ")
            }
        }
        binding.tvInput.text = displayText.toString()
    }

    /**
     * 删除数据
     */
    fun delete() {
        if (operators.isNotEmpty() || numbers.isNotEmpty()) {
            // More numbers than operators means the last token is a number, which is dropped
            // whole.
            if (numbers.size > operators.size) {
                numbers.removeAt(numbers.lastIndex)
                isNewNumber = true
                pendingDigits.clear()
            } else {
                // Removing an operator reopens the preceding number: its text is copied into
                // pendingDigits, while it also stays in numbers.
                operators.removeAt(operators.lastIndex)
                isNewNumber = false
                pendingDigits.append(numbers.last())
            }
            updateDisplay()
        }
    }
}
