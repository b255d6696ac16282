/*
 * Wraps another click listener and forwards only clicks more than 500 ms after the last forwarded
 * one; clicks at 1000, 1400 and 1600 ms pass the first and third.
 */
package binding

import android.view.View

class DebounceViewClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val intervalMillis: Int? = null

    override fun onClick(v: View) {
        val nowClickTime = System.currentTimeMillis()
        if (nowClickTime - lastClickTime > (intervalMillis ?: 500)) {
            lastClickTime = nowClickTime
            listener.onClick(v)
        }
    }
}
