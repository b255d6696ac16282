/*
 * Keypad tap handler: mode 0 asks the view to open date selection; any other mode enters the digit
 * 0.
 */
package com.quaravia.mahjongaccounting.view

class KeypadZeroClickListener(val view: AddAccountCalculateView, val mode: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> view.dateSelectListener?.invoke()
            else -> view.numInputListener?.invoke("0")
        }
    }
}
