/*
 * Delegates to binding.ViewBindingAdapter.setVisible, passing GONE as the state that a false value
 * gives.
 */
package adapter

import android.view.View

/** Data binding adapters of the library's layouts (visibility), on binding.ViewBindingAdapter. */
object ViewBindingAdapter {

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        binding.ViewBindingAdapter.setVisible(view, visible, View.GONE)
    }
}
