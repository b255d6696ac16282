/*
 * One click handler whose mode picks the key; any mode but 2 throws on click.
 */
package com.welsalia.base.arch

import android.view.View
import com.quaravia.mahjongaccounting.view.AddAccountCalculateView

/**
 * A shared key listener: [mode] picks the key it acts for. Mode 2 is the add-account pad's minus
 * key, the operator "—" that AddAccountNumView.evaluate subtracts (payload: the
 * AddAccountCalculateView).
 */
class KeypadDateClickListener(val payload: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Sends exactly the em dash character, not an ASCII hyphen; with no
            // operatorInputListener set, nothing happens.
            2 -> (payload as AddAccountCalculateView).operatorInputListener?.invoke("—")
            else -> throw IllegalStateException("KeypadDateClickListener: no key for mode $mode")
        }
    }
}
