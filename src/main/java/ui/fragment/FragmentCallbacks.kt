/*
 * Gives every hook a no-op default, so a subclass such as AIWidgetHost overrides only the hooks it
 * needs and inherits the rest.
 */
package ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

// Lifecycle hooks that a hosting fragment forwards its own callbacks to.
open class FragmentCallbacks {

    /**
     * Returning null here makes a forwarding WidgetFragment return null as well, because it uses
     * this result whenever callbacks is set; the fragment then has no view.
     */
    open fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    open fun onViewStateRestored(savedInstanceState: Bundle?) {}
    open fun onActivityCreated(savedInstanceState: Bundle?) {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStart() {}
    open fun onStop() {}
    open fun onDestroyView() {}
    open fun onDestroy() {}
    open fun onDetach() {}
    open fun setUserVisibleHint(isVisibleToUser: Boolean) {}
    open fun onHiddenChanged(hidden: Boolean) {}
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun onAttach(context: Context?) {}
    open fun onCreate(savedInstanceState: Bundle?) {}
    /**
     * Empty by default; AIWidgetHost calls it through super before launching via its fragment.
     */
    open fun startActivity(
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ) {
    }
    open fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
    }

}
