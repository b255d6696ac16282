/*
 * Dispatches on mode. Mode 2 casts payload to AddAccountCalculateView and passes "3" to its
 * numInputListener, doing nothing when that listener is null. Any other mode throws
 * IllegalStateException on click.
 */
package com.welsalia.common.module.mine.httplog

import android.view.View
import com.quaravia.mahjongaccounting.view.AddAccountCalculateView

/**
 * A shared key listener: [mode] picks the key it acts for. Mode 2 is the add-account pad's "3" key
 * (payload: the AddAccountCalculateView).
 */
class KeypadThreeClickListener(val payload: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            2 -> (payload as AddAccountCalculateView).numInputListener?.invoke("3")
            else -> throw IllegalStateException("KeypadThreeClickListener: no key for mode $mode")
        }
    }
}
