/*
 * Maps AIWidgetHost onto the usual fragment API: createView forwards to the abstract onCreateView
 * that subclasses write, and activity, context and startActivityForResult forward to the host's
 * getActivity, getContext and startActivity.
 */
package base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.fragment.AIWidgetHost

/**
 * Base of the SDK's widget screens: an AIWidgetHost whose view comes from onCreateView, shown in
 * whichever fragment (support or framework) the host app asks for. activity, context and
 * startActivityForResult are those of the hosting fragment.
 */
abstract class BaseFragment : AIWidgetHost() {

    abstract fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateView(inflater, container, savedInstanceState)

    /** The hosting activity; throws while the widget is not attached to one. */
    val activity: Activity
        /**
         * JvmName renames the getter so it does not clash with the inherited getActivity on the
         * JVM.
         */
        @JvmName("hostActivity") get() = getActivity()

    /** The hosting fragment's context, else the activity's, else the application's. */
    val context: Context
        /**
         * The !! turns a null context into a NullPointerException.
         */
        @JvmName("hostContext") get() = getContext()!!

    fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // options may be null.
        startActivity(intent, requestCode, options)
    }
}
