/*
 * Shows a short message through the toast library's Fragment extension, so callers need not import
 * it.
 */
package com.quaravia.mahjongaccounting.fragment

import androidx.fragment.app.Fragment
import toast.showToast

/**
 * Toasts from the today's-fate actions, through the library's Fragment toast.
 */
object ToastHelper {
    fun showToast(fragment: Fragment, message: String) {
        fragment.showToast(message)
    }
}
