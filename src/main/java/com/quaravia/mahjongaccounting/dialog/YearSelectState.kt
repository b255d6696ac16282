/*
 * Holds a Context and the mutable number list that the year sheet fills.
 */
package com.quaravia.mahjongaccounting.dialog

import android.content.Context

internal class YearSelectState(
    val mContext: Context,
) {
    val years = ArrayList<Int>()
}
