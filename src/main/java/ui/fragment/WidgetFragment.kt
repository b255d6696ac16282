/*
 * A framework android.app.Fragment that relays its lifecycle to an optional FragmentCallbacks.
 * Each override first runs the platform's super and only then calls the matching hook, so
 * callbacks see the fragment already in its new state. When callbacks is null, every method
 * behaves like a plain Fragment. AIWidgetHost assigns itself as callbacks both when it creates
 * this fragment and when it hands out the cached one.
 */
package ui.fragment

import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class WidgetFragment : Fragment() {

    /**
     * Assigned after construction. Hooks that fired before the assignment are not replayed, so
     * callbacks only see events from then on.
     */
    var callbacks: FragmentCallbacks? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callbacks?.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With callbacks set, their result is used even when it is null.
        callbacks?.let {
            return it.createView(
                inflater,
                container,
                savedInstanceState
            )
        }
        // Reached only when callbacks is null. The platform default returns null, so the fragment
        // has no view.
        return super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        callbacks?.onViewStateRestored(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        callbacks?.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        callbacks?.onResume()
    }

    override fun onPause() {
        super.onPause()
        callbacks?.onPause()
    }

    override fun onStart() {
        super.onStart()
        callbacks?.onStart()
    }

    override fun onStop() {
        super.onStop()
        callbacks?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callbacks?.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbacks?.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        callbacks?.onDetach()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        callbacks?.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        callbacks?.onHiddenChanged(hidden)
    }

    /**
     * Results arrive here when AIWidgetHost has no support fragment and starts activities through
     * this fragment's startActivityForResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbacks?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The platform passes a non-null Context. The hook accepts null, and AIWidgetHost's override
     * casts it to Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks?.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbacks?.onCreate(savedInstanceState)
    }
}
