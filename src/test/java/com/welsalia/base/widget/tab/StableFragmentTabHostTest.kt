/*
 * Checks that StableFragmentTabHost, driven by a FragmentTabAdapter, keeps each tab's fragment
 * alive across switches: the current tab's fragment is shown and resumed, and the other is hidden
 * but kept. TwoTabs supplies two fragment classes, an icon for each and the container id. The test
 * switches 0 to 1 to 0 through mTabHost.currentTab and checks that the same fragment object and
 * view come back.
 */
package com.welsalia.base.widget.tab

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tab.FragmentTabAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StableFragmentTabHostTest {

    open class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }
    class FirstFragment : PageFragment()
    class SecondFragment : PageFragment()

    /**
     * contentLayoutId names the container the fragments are placed in; both arrays have one entry
     * per tab, in the same order.
     */
    class TwoTabs(host: StableFragmentTabHost, manager: FragmentManager, activity: FragmentActivity) :
        FragmentTabAdapter(host, manager, activity) {
        override val contentLayoutId = CONTENT_ID
        override fun getFragmentClasses(): Array<Class<out Fragment>> =
            arrayOf(FirstFragment::class.java, SecondFragment::class.java)
        override fun getTabIconResIds() = arrayOf(android.R.drawable.star_off, android.R.drawable.star_off)
    }

    @Test
    fun switchingTabsShowsAndHidesTheSameFragments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = StableFragmentTabHost(activity)
        activity.setContentView(host)
        val changes = ArrayList<String?>()
        val adapter = TwoTabs(host, activity.supportFragmentManager, activity)
        adapter.setOnTabChangeListener { changes.add(it) }
        adapter.setup()

        val manager = activity.supportFragmentManager
        // single() fails if setup added more than one fragment: only the first tab's fragment
        // exists after setup.
        val first = manager.fragments.single()
        assertTrue(first is FirstFragment)
        assertTrue(first.isResumed)
        val firstView = first.requireView()

        adapter.mTabHost.currentTab = 1
        // The second fragment exists only after this switch, so it is looked up by type here.
        val second = manager.fragments.single { it is SecondFragment }
        assertTrue(first.isHidden)
        assertFalse(second.isHidden)
        // A hidden tab is held at STARTED, not stopped, so switching back only has to resume it.
        assertEquals(Lifecycle.State.STARTED, first.lifecycle.currentState)
        assertTrue(second.isResumed)

        adapter.mTabHost.currentTab = 0
        // The first tab's fragment comes back as it was: same object, same view, not re-added.
        assertEquals(2, manager.fragments.size)
        assertSame(first, manager.fragments.single { it is FirstFragment })
        assertSame(firstView, first.requireView())
        assertFalse(first.isHidden)
        assertTrue(first.isResumed)
        assertTrue(second.isHidden)
        // Three changes: the tab chosen during setup plus the two switches, counted because the
        // listener was set before setup.
        assertEquals(3, changes.size)
        // The parent view's id shows that the fragment's view sits in the adapter's content
        // container.
        assertEquals(CONTENT_ID, (first.requireView().parent as View).id)
    }

    companion object {
        /**
         * generateViewId gives an id that cannot clash with ids from the app's resources.
         */
        val CONTENT_ID = View.generateViewId()
    }
}
