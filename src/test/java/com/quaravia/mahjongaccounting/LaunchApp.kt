/*
 * LaunchApp keeps its own back stack of ActivityControllers. open pushes an activity built by
 * Robolectric and pauses and stops the one it covers. settle runs after the launch and after every
 * command: it runs due main-looper work, pushes each activity the app started, pops finishing ones
 * and restarts an uncovered one. Commands look views up in the top dialog's window before the top
 * activity's, by id entry name or by shown text. Time moves only in pass, which works in 50 ms
 * steps that also sleep, draw a frame and print new toasts.
 */
package com.quaravia.mahjongaccounting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewRootImpl
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TabHost
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): runs the app in Robolectric, its host here. It creates the
 * application and the launcher activity of the manifest, then whatever the app starts, and reads
 * one command a line from the file named by -Dlaunch.script, or from standard input:
 * tap <id-name> [n], type <id-name> <text>, wheel <n> <value>, back, wait <ms>, screen, shot <file.png>.
 * tap also takes the text of a view that has no id, such as a tab, and type the hint of an empty field.
 * The main clock moves only with wait: after a command, only what is due now runs.
 * It does the host's part only: input, output, and the loopback stand-in servers the app talks to.
 * Surefire skips it (pom excludes); LaunchMain runs it from scripts/start.sh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class LaunchApp {
    companion object {
        private val servers = StubServers()

        @BeforeClass
        @JvmStatic
        fun startServers() = servers.start()

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The stack runs bottom to top. stopped holds the covered controllers already paused and
     * stopped, so settle knows which to restart, and which to destroy without pausing again.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val stopped = HashSet<ActivityController<out Activity>>()
    /**
     * Index into the application's shown toasts of the first one not yet printed; it only moves
     * forward.
     */
    private var toastsSeen = 0

    @Test
    fun launch() {
        // Installs a package and its content provider for the app to find, before the first
        // activity starts.
        shadowOf(app.packageManager).installPackage(huifu.WeChatApp.packageInfo())
        Robolectric.setupContentProvider(huifu.WeChatApp::class.java, huifu.WeChatApp.AUTHORITY)
        // Frames come only when the clock reaches the next vsync; asking for one doesn't move the
        // clock (by default each frame asked for moves it 15 ms, so a running animation, such as a
        // loading dialog's, carried the clock past the app's delayed tasks within one idle()).
        ShadowChoreographer.setPaused(true)
        // Falls back to the splash activity by class name when the package manager gives no launch
        // intent.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(app, "$packageName.activity.SplashActivity")
        open(launcher)
        settle()
        println("== started")
        printScreen()
        val script = System.getProperty("launch.script")
        // readLine gives null at the end of input, which ends generateSequence and so ends the
        // loop.
        val lines = if (script.isNullOrEmpty()) generateSequence { readLine() } else File(script).readLines().asSequence()
        for (raw in lines) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            try {
                // limit = 3 keeps the rest of the line, spaces included, as the third word, so
                // type can enter text with spaces.
                run(line.split(Regex("\\s+"), limit = 3))
            } catch (e: Exception) {
                // A failing command is printed and the script goes on, and settle still runs after
                // it.
                println("! $line: $e")
            }
            settle()
        }
        println("== end")
        printScreen()
    }

    private val packageName get() = app.packageName

    private fun run(args: List<String>) {
        // tap without a count takes index 0, and type with no text sets an empty string. back goes
        // to the top shown dialog before the top activity. Missing or malformed words throw, which
        // launch catches.
        when (args[0]) {
            "tap" -> tap(args[1], args.getOrNull(2)?.toInt() ?: 0)
            "type" -> ((byText(args[1]) ?: findShown(args[1]).first()) as EditText).setText(args.getOrElse(2) { "" })
            "wheel" -> wheel(args[1].toInt(), args[2].toInt())
            "back" -> topDialog()?.onBackPressed() ?: top().onBackPressed()
            "wait" -> pass(args[1].toLong())
            "screen" -> printScreen()
            "shot" -> shot(File(args[1]))
            else -> println("! unknown command: ${args[0]}")
        }
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The activity below is covered, as on a device: paused and stopped, restarted when it shows again.
        stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.let { it.pause().stop(); stopped.add(it) }
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    private fun top(): Activity = stack.last().get()

    /** Runs what is due now on the main looper, lets background work land, and follows the activities the app starts or finishes. */
    private fun settle() {
        // At most 40 rounds with a 10 ms sleep each, so a chain of started and finished activities
        // is followed within about 0.4 s of sleeping plus the looper work.
        repeat(40) {
            runDue()
            Thread.sleep(10)
            var next = shadowOf(app).nextStartedActivity
            while (next != null) {
                // Each started intent is built on top at once, covering the previous top.
                open(next)
                next = shadowOf(app).nextStartedActivity
            }
            stack.filter { it.get().isFinishing }.forEach {
                stack.remove(it)
                // A controller already stopped only needs destroy. A visible one goes through
                // pause and stop first.
                if (stopped.remove(it)) it.destroy() else it.pause().stop().destroy()
            }
            // With nothing left on the stack the app has closed, so settle prints the last toasts
            // and ends early.
            if (stack.isEmpty()) return printToasts()
            // The activity now on top was covered. It restarts and resumes once, since its entry
            // leaves stopped here.
            if (stopped.remove(stack.last())) stack.last().restart().resume()
        }
        printToasts()
    }

    /**
     * Runs the main looper's tasks that are due now, and lays out the windows that asked for it, as
     * the display's next frame would, without moving the clock: the frame's animations wait for it.
     */
    private fun runDue() {
        // At most ten rounds, because a traversal can post more work or ask for another layout.
        // The loop ends early once no root has a traversal scheduled.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            // mTraversalScheduled is ViewRootImpl's own flag for a requested layout. With the
            // Choreographer paused, that traversal would otherwise wait until the clock moves.
            val roots = WindowManagerGlobal.getInstance().windowViews.mapNotNull { it.parent as? ViewRootImpl }.filter { it.mTraversalScheduled }
            if (roots.isEmpty()) return
            // doTraversal also lifts the barrier that holds the looper's other tasks until the frame.
            roots.forEach { doTraversal.invoke(it) }
        }
    }

    /**
     * doTraversal is private, so it is looked up once and made accessible for runDue.
     */
    private val doTraversal = ViewRootImpl::class.java.getDeclaredMethod("doTraversal").apply { isAccessible = true }

    /** Time passes on the main looper and for the app's background threads alike. */
    private fun pass(ms: Long) {
        var left = ms
        while (left > 0) {
            // Each step is at most 50 ms: wait 120 runs steps of 50, 50 and 20. Each step sleeps,
            // moves the looper by the same amount and draws a frame.
            val step = minOf(left, 50L)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            drawFrame()
            left -= step
            printToasts()
        }
    }

    /** Draws the windows once, as a display does each frame, so scroll animations (a ViewPager's paging) move on. */
    private fun drawFrame() {
        for (w in windows()) {
            if (w.width == 0 || w.height == 0) continue
            val picture = Picture()
            // The picture is only recorded and then dropped: the drawing itself is what moves the
            // scroll animations on.
            w.draw(picture.beginRecording(w.width, w.height))
            picture.endRecording()
        }
    }

    private fun printToasts() {
        val toasts = shadowOf(app).shownToasts
        while (toastsSeen < toasts.size) {
            val shadow = Shadow.extract<ShadowToast>(toasts[toastsSeen])
            // ShadowToast keeps a toast's text in a private field, which is read here by
            // reflection.
            println("toast: " + ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadow))
            toastsSeen++
        }
    }

    private fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun topDialog(): Dialog? = shownDialogs().lastOrNull()

    /**
     * The top shown dialog's window comes first, so lookups find a dialog's views before those of
     * the activity under it.
     */
    private fun windows(): List<View> =
        listOfNotNull(topDialog()?.window?.decorView) + (if (stack.isEmpty()) emptyList() else listOf(top().window.decorView))

    /**
     * The number in the message is 0 when the app defines no id of that name.
     */
    private fun findShown(name: String): List<View> =
        findShown("id $name (${app.resources.getIdentifier(name, "id", packageName)})") { it.id != View.NO_ID && entry(it.id) == name }

    /** The shown views that [match], in the top window that has any. */
    private fun findShown(what: String, match: (View) -> Boolean): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
            if (!onScreen(v)) return
            if (match(v)) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        for (w in windows()) {
            walk(w)
            // Stops after the first window with a match, so a shown dialog hides the activity's
            // views with the same id.
            if (found.isNotEmpty()) break
        }
        if (found.isEmpty()) throw IllegalArgumentException("no shown view with $what")
        return found
    }

    /**
     * Turns the n-th shown wheel (a NumberPicker; the date picker's year, month and day) to [value]
     * by a slow drag through its window, as a user's scroll does: the wheel's value-change
     * listeners hear each row it passes.
     */
    private fun wheel(n: Int, value: Int) {
        val wheel = findShown("a wheel") { it is NumberPicker }.getOrNull(n) as NumberPicker?
            ?: throw IllegalArgumentException("no shown wheel $n")
        // Checked first, so the drag loop below is never left chasing a value the wheel cannot
        // show.
        if (value !in wheel.minValue..wheel.maxValue) throw IllegalArgumentException("wheel $n takes ${wheel.minValue}..${wheel.maxValue}")
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        val x = at[0] + wheel.width / 2f
        var y = at[1] + wheel.height / 2f
        val down = SystemClock.uptimeMillis()
        var time = down
        fun send(action: Int) {
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            // Sent through the root view, so the event reaches the wheel through its parents, as a
            // screen touch would.
            wheel.rootView.dispatchTouchEvent(event)
            event.recycle()
            // Slow enough that letting go doesn't fling the wheel on.
            time += 100
        }
        // Dragging up brings the later values in.
        val step = if (value > wheel.value) -1f else 1f
        send(MotionEvent.ACTION_DOWN)
        // The first move goes one pixel past the touch slop so the wheel treats it as a scroll.
        // Later moves go one pixel each.
        y += step * (ViewConfiguration.get(wheel.context).scaledTouchSlop + 1)
        send(MotionEvent.ACTION_MOVE)
        var moves = 0
        while (wheel.value != value) {
            // A wheel whose value stops changing would loop forever, so after 100000 one-pixel
            // moves the command fails.
            if (++moves > 100_000) throw IllegalStateException("wheel $n doesn't turn")
            y += step
            send(MotionEvent.ACTION_MOVE)
        }
        send(MotionEvent.ACTION_UP)
    }

    private fun tap(name: String, n: Int) {
        byText(name)?.let { v ->
            // Robolectric's TabHost keeps the tab indicators as its own children, after its content,
            // and gives them no click handling: the host chooses the tab as a TabWidget would.
            val host = v.parent as? TabHost
            // indexOfChild minus one because the tab content is the host's first child: the first
            // indicator, at child 1, is tab 0.
            if (host != null && !v.hasOnClickListeners()) host.currentTab = host.indexOfChild(v) - 1 else v.performClick()
            return
        }
        val views = findShown(name)
        val view = views.first()
        if (view is RecyclerView) {
            // scrollToPosition asks for a layout, and runDue runs it, so item n's holder exists if
            // the adapter has that position. For a list, n is an adapter position.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.scrollToPosition(n)
            runDue()
            val holder = view.findViewHolderForAdapterPosition(n)
                ?: throw IllegalArgumentException("$name has no item $n")
            holder.itemView.performClick()
        } else {
            // For other views, n picks among the shown views with that id in tree order, and an n
            // past the last one throws.
            views[n].performClick()
        }
    }

    /** Where no view has the id [name]: the clickable view that shows the text [name] (a tab without an id, say). */
    private fun byText(name: String): View? {
        // An id of this name exists, so tap and type use the id lookup instead of text, even when
        // no view with that id is shown.
        if (app.resources.getIdentifier(name, "id", packageName) != 0) return null
        fun walk(v: View): View? {
            if (!onScreen(v)) return null
            if (v is TextView && (v.text.toString() == name || (v is EditText && v.text.isEmpty() && v.hint?.toString() == name))) {
                if (v is EditText) return v
                var c: View? = v
                // Climbs to the nearest clickable ancestor, stopping at a TabHost's direct child,
                // which tap then selects as a tab. With neither, the text view itself is returned.
                while (c != null && !c.isClickable && c.parent !is TabHost) c = c.parent as? View
                return c ?: v
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return windows().firstNotNullOfOrNull { walk(it) }
    }

    private fun entry(id: Int): String? = try {
        // Throws for ids the resources don't define, such as ones assigned at run time. Those
        // print and match as having no name.
        app.resources.getResourceEntryName(id)
    } catch (e: Exception) {
        null
    }

    private fun printScreen() {
        if (stack.isNotEmpty()) {
            println("activity ${top().javaClass.name}")
            print(top().window.decorView, 1)
        }
        for (d in shownDialogs()) {
            println("dialog ${d.javaClass.name}")
            d.window?.decorView?.let { print(it, 1) }
        }
    }

    /** Shown, and at least partly inside its window (a ViewPager's other pages are not). */
    private fun onScreen(v: View) = v.isShown && (v.width == 0 || v.getGlobalVisibleRect(Rect()))

    private fun print(v: View, depth: Int) {
        if (!onScreen(v)) return
        // Each printed line holds an indent of two spaces per depth, the class's simple name, the
        // #id entry, then the quoted text with newlines escaped or a wheel's value.
        val id = if (v.id != View.NO_ID) entry(v.id)?.let { " #$it" } ?: "" else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"${it.toString().replace("\n", "\\n")}\"" }
            ?: (v as? NumberPicker)?.let { " value ${it.value}" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), depth + 1)
    }

    private fun shot(file: File) {
        // The top dialog's window if one shows, otherwise the activity's; first() throws when
        // neither exists.
        val root = windows().first()
        val metrics = app.resources.displayMetrics
        // A window not laid out yet is measured and laid out at the display size. With this
        // class's qualifiers, 360dp at xhdpi's 2x density is 720 pixels wide.
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("shot: ${file.absolutePath} ${root.width}x${root.height}")
    }
}
