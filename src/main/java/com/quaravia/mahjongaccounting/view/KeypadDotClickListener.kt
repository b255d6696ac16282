/*
 * Keypad tap handler: mode 0 sends a decimal point to the view; any other mode enters the digit 7.
 */
package com.quaravia.mahjongaccounting.view

class KeypadDotClickListener(val view: AddAccountCalculateView, val mode: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> view.pointInputListener?.invoke(".")
            else -> view.numInputListener?.invoke("7")
        }
    }
}
