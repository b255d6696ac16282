/*
 * Holds a single Context, exposed as mContext, for code that needs one.
 */
package com.quaravia.mahjongaccounting.dialog

import android.content.Context

internal class AppContextHolder(
    val mContext: Context,
)
