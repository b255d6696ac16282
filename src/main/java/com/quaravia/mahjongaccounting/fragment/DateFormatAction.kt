/*
 * Joins year, month and day with dashes and no zero padding, so single-digit months and days stay
 * one digit, then passes the string to selectAction.
 */
package com.quaravia.mahjongaccounting.fragment

class DateFormatAction(private val selectAction: (String) -> Unit) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) {
        val dateStr = "$year-${month}-${day}"
        selectAction(dateStr)
    }
}
