/*
 * Static forwards to ViewBindingAdapter. Through @JvmStatic, Java and binding expressions can call
 * them as plain static methods.
 */
package util

import android.view.View
import binding.ViewBindingAdapter

/** View helpers the data bindings call, on binding.ViewBindingAdapter. */
object ViewUtils {

    /** A click listener that drops repeat clicks within 500 ms; null removes it. */
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        ViewBindingAdapter.bindClick(view, listener)
    }

    /** VISIBLE when [visible], else [invisible] (View.INVISIBLE or View.GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, invisible: Int) {
        ViewBindingAdapter.setVisible(view, visible, invisible)
    }
}
