package com.quaravia.mahjongaccounting.utils

import android.view.View
import logging.Logger2

// Ignores a click that comes less than 400 ms after the last accepted one
class SingleClickListener(private val action: (View) -> Unit, val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // The last click time is shared through Logger2 across all listeners, so a click on one
        // view blocks clicks on another for 400 ms.
        val elapsed = currentTimeMillis - Logger2.lastClickTime
        // A zero or negative gap, such as a clock moved backwards, is accepted as a click.
        val isFastClick = elapsed in 1L until 400L
        if (!isFastClick) {
            Logger2.lastClickTime = currentTimeMillis
            action.invoke(view)
        }
    }
}
