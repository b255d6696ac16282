/*
 * One click handler whose mode picks the key; any mode but 3 throws on click.
 */
package com.welsalia.base.arch

import android.view.View
import com.quaravia.mahjongaccounting.view.AddAccountCalculateView

/**
 * A shared key listener: [mode] picks the key it acts for. Mode 3 is the add-account pad's "5" key
 * (payload: the AddAccountCalculateView).
 */
class KeypadDeleteClickListener(val payload: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // With no numInputListener set the click does nothing; a payload of another type fails
            // the cast.
            3 -> (payload as AddAccountCalculateView).numInputListener?.invoke("5")
            else -> throw IllegalStateException("KeypadDeleteClickListener: no key for mode $mode")
        }
    }
}
