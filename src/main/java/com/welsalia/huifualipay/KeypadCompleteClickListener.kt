/*
 * The mode picks the branch on each click; the payload must have the type that branch casts to, or
 * the click throws ClassCastException, and an unknown mode throws too.
 */
package com.welsalia.huifualipay

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.quaravia.mahjongaccounting.view.AddAccountCalculateView

/**
 * A shared key listener: [mode] picks the key it acts for.
 * - 2: the add-account pad's plus key, the operator "+" (payload: the AddAccountCalculateView);
 * - 3: a title bar's back key, which finishes the activity hosting the view (payload: the view's
 *   Context).
 */
class KeypadCompleteClickListener(val payload: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            2 -> (payload as AddAccountCalculateView).operatorInputListener?.invoke("+")
            3 -> hostActivity(payload as Context)?.finish()
            else -> throw IllegalStateException("KeypadCompleteClickListener: no key for mode $mode")
        }
    }

    private fun hostActivity(context: Context): Activity? {
        var c: Context? = context
        while (c != null) {
            if (c is Activity) return c
            // Walks the ContextWrapper chain, since a view's context may wrap the activity; a
            // context that is neither a wrapper nor an activity ends the walk with null.
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }
}
