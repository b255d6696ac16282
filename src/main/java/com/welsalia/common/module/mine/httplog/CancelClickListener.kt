/*
 * Dispatches on mode. Mode 1 casts payload to Dialog and dismisses it; any other mode throws
 * IllegalStateException when clicked, not when the listener is built.
 */
package com.welsalia.common.module.mine.httplog

import android.app.Dialog
import android.view.View

/**
 * A shared click listener: [mode] picks what it cancels. Mode 1 is the WeChat pay dialog's "取消"
 * (payload: the Dialog): it closes the dialog.
 */
class CancelClickListener(val payload: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            1 -> (payload as Dialog).dismiss()
            else -> throw IllegalStateException("CancelClickListener: nothing to cancel for mode $mode")
        }
    }
}
