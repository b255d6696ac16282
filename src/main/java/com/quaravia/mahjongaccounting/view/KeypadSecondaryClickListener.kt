/*
 * Keypad tap handler: mode 0 asks the view to delete; any other mode enters the digit 8.
 */
package com.quaravia.mahjongaccounting.view

class KeypadSecondaryClickListener(val view: AddAccountCalculateView, val mode: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> view.deleteListener?.invoke()
            else -> view.numInputListener?.invoke("8")
        }
    }
}
