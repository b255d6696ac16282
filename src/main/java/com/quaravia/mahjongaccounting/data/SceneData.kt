/*
 * Holds one scene entry: image and type codes, a description, and lock and in-use flags,
 * parcelable.
 */
package com.quaravia.mahjongaccounting.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SceneData(
    var showImg: Int = 0,
    var sceneType: Int = 0,
    var des: String = "",
    var isLock: Boolean = false,
    var isUse: Boolean = false
) : Parcelable
