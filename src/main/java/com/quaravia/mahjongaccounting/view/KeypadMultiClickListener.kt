/*
 * Keypad tap handler whose payload must match its mode: modes 0 and 1 enter digits 1 and 6 on the
 * view; any other mode calls the payload as a no-argument function.
 */
package com.quaravia.mahjongaccounting.view

class KeypadMultiClickListener(val payload: Any, val mode: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (mode) {
            // A mismatched payload makes this cast throw.
            0 -> (payload as AddAccountCalculateView).numInputListener?.invoke("1")
            1 -> (payload as AddAccountCalculateView).numInputListener?.invoke("6")
            else -> (payload as () -> Unit).invoke()
        }
    }
}
