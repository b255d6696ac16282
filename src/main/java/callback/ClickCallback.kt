/*
 * Turns a view click into a call on the binding with a fixed source id, so every bound click
 * shares the binding's one dispatch method.
 */
package callback

import android.view.View

/**
 * The click listener a data binding hands its views: it tells [listener] (the binding) which bound
 * click, [sourceId], fired.
 */
class ClickCallback(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        listener._internalCallbackOnClick(sourceId, view)
    }

    /** Implemented by the binding, which runs the click bound under [sourceId]. */
    interface Listener {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?)
    }
}
