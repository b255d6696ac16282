// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry
// here serves: the members the app calls. Told the date when the picker's OK is pressed.
package com.github.gzuliyujiang.wheelpicker.contract

fun interface OnDatePickedListener {
    /** [month] runs 1..12. */
    fun onDatePicked(year: Int, month: Int, day: Int)
}
