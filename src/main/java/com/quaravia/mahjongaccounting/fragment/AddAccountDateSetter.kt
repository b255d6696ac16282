package com.quaravia.mahjongaccounting.fragment

/**
 * Stores the picked date as raw ints, with no formatting.
 */
class AddAccountDateSetter(private val fragment: AddAccountFragment) : Function3<Int, Int, Int, Unit> {

    override fun invoke(y: Int, m: Int, d: Int) {
        fragment.year = y
        fragment.month = m
        fragment.day = d
    }
}
