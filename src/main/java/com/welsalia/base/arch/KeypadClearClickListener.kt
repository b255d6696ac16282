/*
 * One click handler whose mode picks the key; any mode but 2 throws on click.
 */
package com.welsalia.base.arch

import android.view.View
import com.quaravia.mahjongaccounting.view.AddAccountCalculateView

/**
 * A shared key listener: [mode] picks the key it acts for. Mode 2 is the add-account pad's "4" key
 * (payload: the AddAccountCalculateView).
 */
class KeypadClearClickListener(val payload: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // With no numInputListener set, the click does nothing.
            2 -> (payload as AddAccountCalculateView).numInputListener?.invoke("4")
            else -> throw IllegalStateException("KeypadClearClickListener: no key for mode $mode")
        }
    }
}
