/*
 * Shows a view built by an external FragmentCallbacks object instead of its own layout, so n must
 * be set before onCreateView runs for that view to be used. Every lifecycle override runs the
 * androidx step first and then passes the same arguments on to n. n is an ordinary property that
 * is saved neither in arguments nor in state. A fragment that the FragmentManager recreates
 * therefore starts with n null: it shows no custom view and forwards nothing until n is assigned
 * again.
 */
package com.alralin.sdk.ai_common.base.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ui.fragment.FragmentCallbacks

/**
 * The support-library (androidx) fragment an AI widget's view lives in: the twin of
 * ui.fragment.WidgetFragment. Its view comes from the host callbacks [n], and every lifecycle
 * step is forwarded to them after the fragment's own.
 */
class e : Fragment() {

    /** The widget host; null makes every forward a no-op. */
    var n: FragmentCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When n is set, its createView result is returned as is, even when it is null, and super
        // is never asked. The super call only matters when n is missing, and for a fragment built
        // without a layout id it yields no view.
        n?.let { return it.createView(inflater, container, savedInstanceState) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first in each forward, so the callbacks always see the fragment already in
        // its new state, including after its own teardown in onDestroyView and onDestroy.
        super.onViewCreated(view, savedInstanceState)
        n?.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        n?.onViewStateRestored(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        n?.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        n?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        n?.onStart()
    }

    override fun onResume() {
        super.onResume()
        n?.onResume()
    }

    override fun onPause() {
        super.onPause()
        n?.onPause()
    }

    override fun onStop() {
        super.onStop()
        n?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        n?.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        n?.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        n?.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        n?.onHiddenChanged(hidden)
    }

    @Deprecated("forwarded as the framework fragment does")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The suppression covers only the super call; the override itself stays marked deprecated,
        // to match the androidx method it overrides.
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        n?.onActivityResult(requestCode, resultCode, data)
    }
}
