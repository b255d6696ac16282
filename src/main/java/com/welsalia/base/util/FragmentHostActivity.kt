/*
 * Shows one fragment per activity. intent() stores the caller's arguments and the fragment class
 * name as extras. onCreate builds that class through the fragment manager's factory, gives it the
 * other extras as arguments and adds it over the content view under a fixed tag, by which the
 * fragment getter finds it.
 */
package com.welsalia.base.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseActivity

/**
 * The activity [ActivityNavigator] opens a fragment page in: it shows the fragment class named in
 * its intent, full screen, with the other intent extras as the fragment's arguments. The fragment
 * finishes the page through BaseFragment.closePage (or the back key).
 */
class FragmentHostActivity : BaseActivity<ViewBinding>() {

    /** The page shown, once created. */
    val fragment: Fragment?
        get() = supportFragmentManager.findFragmentByTag(TAG_PAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager brings the page back itself.
        if (savedInstanceState == null) {
            val className = intent.getStringExtra(EXTRA_FRAGMENT)
            // With no class name there is no page to build, so the activity closes instead of
            // staying empty.
            if (className == null) {
                finish()
                return
            }
            val page = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            // A copy of the extras, so the intent keeps its class name while the page sees only
            // the caller's arguments.
            page.arguments = Bundle(intent.extras ?: Bundle()).apply { remove(EXTRA_FRAGMENT) }
            // commitNow adds the page before onCreate returns, so fragment is non-null from then
            // on.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, page, TAG_PAGE)
                .commitNow()
        }
    }

    companion object {
        /** The intent extra naming the fragment class. */
        const val EXTRA_FRAGMENT = "com.welsalia.base.util.FragmentHostActivity.fragment"
        private const val TAG_PAGE = "page"

        /** The intent that shows [fragmentClass] with [arguments]. */
        @JvmStatic
        fun intent(context: Context, fragmentClass: Class<out Fragment>, arguments: Bundle?): Intent =
            Intent(context, FragmentHostActivity::class.java).apply {
                if (arguments != null) putExtras(arguments)
                // Written after the arguments, so an argument under the same key is replaced.
                putExtra(EXTRA_FRAGMENT, fragmentClass.name)
            }
    }
}
