/*
 * Holds the inputs for a two-button dialog: title, message, button labels with their click
 * listeners, a cancel listener and a touch-outside flag.
 */
package com.bytedance.android.ad.sdk.ui

import android.content.Context
import android.content.DialogInterface

/**
 * Every text and listener may be null; only the context and the flag are required.
 */
data class DialogBuilder(
        val context: Context,
        val title: String?,
        val message: String?,
        val positiveBtnText: String?,
        val positiveClickListener: DialogInterface.OnClickListener?,
        val negativeBtnText: String?,
        val negativeClickListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
        val cancelOnTouchOutside: Boolean
)
