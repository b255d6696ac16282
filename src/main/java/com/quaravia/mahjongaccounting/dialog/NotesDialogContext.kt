/*
 * Holds the Context that the notes dialog uses to show its toast.
 */
package com.quaravia.mahjongaccounting.dialog

import android.content.Context

internal class NotesDialogContext(
    val mContext: Context,
)
