/*
 * Checks that ActivityNavigator carries a caller's extras through FragmentHostActivity into the
 * arguments of the fragment class it was started with. The test catches the intent the caller
 * would have launched and builds a real FragmentHostActivity from it, so the fragment, its
 * arguments and its resumed state all come from the host's own startup.
 */
package com.welsalia.base.util

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityNavigatorTest {

    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Before
    fun registerHost() {
        val app = RuntimeEnvironment.getApplication()
        // Registers FragmentHostActivity under the app's package, with an AppCompat theme, so the
        // package manager knows the host when it is built from the caught intent.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = app.packageName
            name = FragmentHostActivity::class.java.name
            theme = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        })
    }

    @Test
    fun extrasBecomeTheFragmentsArguments() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val points = arrayListOf(Point(1, 2), Point(3, 4))

        val navigator = ActivityNavigator.create(caller)
        // putExtras takes key/value pairs in turn: here a list of Point, which is Parcelable, then
        // an Int.
        navigator.putExtras("intent_year_data", points, "intent_month", 7)
        navigator.putExtra("intent_result", "text")
        ActivityNavigator.start(navigator, PageFragment::class.java)

        // nextStartedActivity takes the intent the caller's shadow recorded; Robolectric launches
        // nothing, so the host is built by hand below.
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(ComponentName(caller, FragmentHostActivity::class.java), intent.component)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val page = host.fragment
        assertTrue(page is PageFragment)
        // requireArguments throws when no arguments were set, so getting past it already shows the
        // extras were handed over.
        val arguments = page!!.requireArguments()
        assertEquals(points, arguments.getParcelableArrayList<Point>("intent_year_data"))
        assertEquals(7, arguments.getInt("intent_month"))
        assertEquals("text", arguments.getString("intent_result"))
        assertTrue(page.isResumed)
    }
}
