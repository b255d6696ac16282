/*
 * Splits a count of seconds into zero-padded hour, minute and second strings.
 */
package com.quaravia.mahjongaccounting.utils

object TimeUtils {
    /**
     * 3725 gives "01", "02", "05", and hours past 99 keep all their digits, so 360000 gives "100".
     */
    fun splitSeconds(secondNum: Int): MutableList<String> {
        val hour = (secondNum / 3600)
        val min = (secondNum % 3600 / 60)
        val s = (secondNum % 60)
        val h_str = hour.toString()
        val m_str = min.toString()
        val s_str = s.toString()

        return mutableListOf(
            if (h_str.length == 1) "0${h_str}" else h_str,
            if (m_str.length == 1) "0${m_str}" else m_str,
            if (s_str.length == 1) "0${s_str}" else s_str
        )
    }
}
