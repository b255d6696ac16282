/*
 * Copies the year, month and day handed to invoke onto the AddAccountFragment's fields as they
 * are, with no checking or conversion.
 */
package com.quaravia.mahjongaccounting.fragment

class AddAccountDateSetter(private val fragment: AddAccountFragment) : Function3<Int, Int, Int, Unit> {

    override fun invoke(year: Int, month: Int, day: Int) {
        fragment.year = year
        fragment.month = month
        fragment.day = day
    }
}
