/*
 * Holds one dated money entry with a type code and notes, parcelable for passing between
 * components.
 */
package com.quaravia.mahjongaccounting.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountData(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var syType: Int = 1,
    var money: Double = 0.0,
    var notes: String = "", //备注
) : Parcelable
