/*
 * pump drives the main looper while waiting on wall time, so that background threads make
 * progress. startApp and open build activities through Robolectric and then pump, and nextStarted
 * and withText read what the app started or shows. servers is created and started on first access,
 * then shared by every caller in the JVM.
 */
package com.quaravia.mahjongaccounting

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.quaravia.mahjongaccounting.activity.SplashActivity
import com.welsalia.base.util.FragmentHostActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the app's job tests share: the stand-in servers, time passing, pages in their host activity. */
object AppTestSupport {
    /** Started once, before the first application of a test class is created (call it from @BeforeClass). */
    val servers: StubServers by lazy { StubServers().also { it.start() } }

    /** Starts the app as a user does: the splash, agreement to the policy, its ad slots, up to MainActivity's start. */
    fun startApp(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits up to 2 s for the policy dialog. If none appears, the cast on the next line fails.
        pump(2000) { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var main: Intent? = null
        // nextStartedActivity consumes the recorded start, so the intent is kept from the pass
        // that found it. main!! fails when nothing starts within 10 s.
        pump(10000) { main = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; main != null }
        return main!!
    }

    /** Lets main-looper work and the app's background threads run until [done] or [ms] pass. */
    fun pump(ms: Long = 3000, done: () -> Boolean = { false }): Boolean {
        // The deadline is on the wall clock, not the looper's: idle() runs only what is due now,
        // and the 20 ms sleeps give other threads time. A last idle and check after the deadline
        // lets work that landed in the final sleep count. A false result means it timed out.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Opens a fragment page the way ActivityNavigator does, in its host activity. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> open(cls: Class<T>, args: Bundle? = null): T {
        val app = RuntimeEnvironment.getApplication()
        // The last accepted click (wall clock, shared by every button) may be an earlier test's.
        logging.Logger2.lastClickTime = 0L
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, FragmentHostActivity.intent(app, cls, args)).setup().get()
        // 300 ms of pumping lets the page's first main-looper and background work run before the
        // fragment is returned.
        pump(300)
        return host.fragment as T
    }

    /** The activity the app started last, created and shown. */
    fun nextStarted(): Activity? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { nextStartedOf(it) }

    /** The activity of [intent], created and shown. */
    fun nextStartedOf(intent: Intent): Activity {
        // Needs an explicit component: an implicit intent fails on !!.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** The first view under [root] showing [text]. */
    fun withText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        // The search is depth-first with children in order, and the first match found down a
        // branch is returned at once.
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
