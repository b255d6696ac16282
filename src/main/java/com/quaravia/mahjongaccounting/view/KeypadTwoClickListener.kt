/*
 * Enters the digit 2 on every tap, and does nothing while no number listener is set.
 */
package com.quaravia.mahjongaccounting.view

class KeypadTwoClickListener(val view: AddAccountCalculateView) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        view.numInputListener?.invoke("2")
    }
}
