// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry
// here serves: the members the app calls. A calendar date (month 1..12).
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar

class DateEntity(val year: Int, val month: Int, val day: Int) : Comparable<DateEntity> {

    override fun compareTo(other: DateEntity): Int =
        compareValuesBy(this, other, { it.year }, { it.month }, { it.day })

    override fun equals(other: Any?): Boolean = other is DateEntity && compareTo(other) == 0

    override fun hashCode(): Int = (year * 13 + month) * 32 + day

    override fun toString(): String = "%04d-%02d-%02d".format(year, month, day)

    companion object {
        /** The given date. */
        @JvmStatic
        fun target(year: Int, month: Int, day: Int): DateEntity = DateEntity(year, month, day)

        /** Today. */
        @JvmStatic
        fun today(): DateEntity = of(Calendar.getInstance())

        /** The day [months] months from today. */
        @JvmStatic
        fun monthOnFuture(months: Int): DateEntity =
            of(Calendar.getInstance().apply { add(Calendar.MONTH, months) })

        private fun of(calendar: Calendar) = DateEntity(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
}
