/*
 * Keypad tap handler: mode 0 fires the view's completion listener; any other mode enters the digit
 * 9.
 */
package com.quaravia.mahjongaccounting.view

class KeypadTertiaryClickListener(val view: AddAccountCalculateView, val mode: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> view.completeListener?.invoke()
            else -> view.numInputListener?.invoke("9")
        }
    }
}
