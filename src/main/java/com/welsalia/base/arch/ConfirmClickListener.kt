/*
 * One click handler whose mode picks the action; any mode but 1 throws on click.
 */
package com.welsalia.base.arch

import android.app.Dialog
import android.view.View

/**
 * A shared click listener: [mode] picks what it confirms. Mode 1 is the WeChat pay dialog's
 * "已完成支付" (payload: the Dialog): it closes the dialog; the payment's outcome comes from WeChat.
 */
class ConfirmClickListener(val payload: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // The cast throws ClassCastException when the payload is not a Dialog.
            1 -> (payload as Dialog).dismiss()
            else -> throw IllegalStateException("ConfirmClickListener: nothing to confirm for mode $mode")
        }
    }
}
