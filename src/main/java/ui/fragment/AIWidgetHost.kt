/*
 * Acts as the IAIWidget that hands out a fragment. Each getter lazily creates and caches one
 * fragment, either a support fragment of type e or a framework WidgetFragment, and re-links it to
 * this object on every call. Fragment-based lookups and activity launches try the support fragment
 * before the framework one. If neither fragment supplies a context, getContext falls back to the
 * stored activity and then the application context.
 */
package ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import util.AppContextHolder
import com.alralin.sdk.ai_common.api.IAIWidget
import com.alralin.sdk.ai_common.base.fragment.e

open class AIWidgetHost : FragmentCallbacks(), IAIWidget {

    private var supportFragment: Fragment? = null
    private var frameworkFragment: android.app.Fragment? = null
    private var activity: Activity? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // If the context is not an Activity, the cast throws. runCatching swallows the error, and
        // activity keeps its previous value.
        runCatching {
            activity = context as Activity
        }
    }

    override fun getFragment(): Fragment {
        supportFragment?.let {
            if (it is e) {
                it.n = this
            }
            return it
        }
        val frag = e()
        frag.n = this
        supportFragment = frag
        return supportFragment as Fragment
    }

    override fun getFragment2(): android.app.Fragment {
        frameworkFragment?.let {
            if (it is WidgetFragment) {
                it.callbacks = this
            }
            return it
        }
        val frag = WidgetFragment()
        frag.callbacks = this
        frameworkFragment = frag
        return frameworkFragment as android.app.Fragment
    }

    fun getActivity(): Activity {
        // Fills activity from a fragment only when onAttach did not. If that fragment is not
        // attached yet, activity stays null and the !! below throws.
        if (activity == null && supportFragment != null) {
            activity = supportFragment!!.activity
        } else if (activity == null && frameworkFragment != null) {
            activity = frameworkFragment!!.activity
        }
        return activity!!
    }

    fun getContext(): Context? {
        // Only the framework fragment is asked when there is no support fragment at all.
        val fragmentContext = if (supportFragment != null) supportFragment!!.context else frameworkFragment?.context
        return fragmentContext ?: activity ?: AppContextHolder.appContext
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun startActivity(intent: Intent, requestCode: Int, options: Bundle?) {
        // The base hook runs first. Nothing is launched when neither fragment has been created.
        super.startActivity(intent, requestCode, options)
        if (supportFragment != null) {
            supportFragment!!.startActivityForResult(intent, requestCode, options)
        } else if (frameworkFragment != null) {
            frameworkFragment!!.startActivityForResult(intent, requestCode, options)
        }
    }

}
