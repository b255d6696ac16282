/*
 * Keeps tab fragments alive across tab changes. setup builds or completes the view tree and makes
 * the host its own tab-change listener, and addTab records each tab's class and arguments in tabs.
 * Every tab change goes through switchTo, whether the user picks it, addTab selects the first tab
 * or the view is attached. switchTo hides the other added fragments, caps them at STARTED, and
 * adds or shows the target in one transaction. setup must come before addTab, which checks for the
 * fragment manager.
 */
package com.welsalia.base.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TabWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * A TabHost whose tabs are fragments, like FragmentTabHost, but that keeps them: each tab's fragment
 * is added once, the first time its tab is chosen, and from then on only shown or hidden, so its
 * view and state live on. A hidden tab is held at STARTED, so the tab shown is the one RESUMED
 * (and gets onResume each time it comes back).
 *
 * Call [setup] with a FragmentManager and the id of the view the fragments go in, then [addTab]. The
 * TabWidget (android:id/tabs), the tab content frame (android:id/tabcontent) and the fragment
 * container may come from the layout; missing ones are made: the container above, the tabs below.
 */
class StableFragmentTabHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabHost(context, attrs), TabHost.OnTabChangeListener {

    /**
     * What switchTo needs to create a tab's fragment on first show; tag is also the fragment
     * manager tag it is found by.
     */
    private class TabInfo(val tag: String, val fragmentClass: Class<out Fragment>, val args: android.os.Bundle?)

    private val tabs = ArrayList<TabInfo>()
    private var fragmentManager: FragmentManager? = null
    private var containerId = 0
    private var onTabChangeListener: OnTabChangeListener? = null
    /**
     * The tab last passed to onTabChanged; addTab compares it with the current tab to catch a
     * first selection that was not reported.
     */
    private var shownTag: String? = null

    /** Use [setup] with a FragmentManager. */
    override fun setup() {
        // The three-argument setup calls TabHost's setup directly, so this override only stops
        // callers that skip the fragment manager.
        throw IllegalStateException("Call setup(Context, FragmentManager, containerId)")
    }

    /** Makes the host ready to show fragments in the view [containerId]. */
    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        // The tab widget and tab content frame must exist before super.setup, which looks them up
        // by their android ids.
        ensureHierarchy(context, containerId)
        super.setup()
        this.fragmentManager = manager
        this.containerId = containerId
        // The host listens itself and passes changes on to the listener set from outside.
        super.setOnTabChangedListener(this)
    }

    private fun ensureHierarchy(context: Context, containerId: Int) {
        // With a tab widget in the layout, the tree is kept as it is and at most the container is
        // added; no tab content frame is made here.
        if (findViewById<View>(android.R.id.tabs) != null) {
            // Inserted at index 0 with zero height and weight 1, the container comes before its
            // siblings and takes the space left in a vertical LinearLayout.
            if (findViewById<View>(containerId) == null) {
                // Only the container is missing: it goes where the tab content frame is.
                val tabContent = findViewById<ViewGroup>(android.R.id.tabcontent)
                (tabContent?.parent as? ViewGroup ?: this).addView(
                    FrameLayout(context).apply { id = containerId },
                    0,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                )
            }
            return
        }
        // Without a tab widget the whole tree is built in a vertical column filling the host.
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (findViewById<View>(containerId) == null) {
            column.addView(
                FrameLayout(context).apply { id = containerId },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            )
        }
        // The tab content frame only ever holds the empty views from addTab, so it is given no
        // size.
        column.addView(
            FrameLayout(context).apply { id = android.R.id.tabcontent },
            LinearLayout.LayoutParams(0, 0, 0f)
        )
        column.addView(
            TabWidget(context).apply {
                id = android.R.id.tabs
                orientation = LinearLayout.HORIZONTAL
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f)
        )
    }

    /** Adds a tab showing [fragmentClass] (created with [args]) under the spec's tag. */
    fun addTab(tabSpec: TabSpec, fragmentClass: Class<out Fragment>, args: android.os.Bundle?) {
        checkNotNull(fragmentManager) { "Call setup(Context, FragmentManager, containerId) first" }
        // The TabHost's own content is an empty view; the fragment shows in the container.
        tabSpec.setContent { View(context).apply { minimumWidth = 0; minimumHeight = 0 } }
        // Recorded before TabHost.addTab, because adding the first tab can call onTabChanged, and
        // switchTo looks the target up in tabs.
        tabs.add(TabInfo(tabSpec.tag, fragmentClass, args))
        // The first tab added becomes the current one, which adds its fragment. (A TabHost that
        // does not report that first choice, such as Robolectric's, is told here.)
        addTab(tabSpec)
        val current = currentTabTag
        // Example: on the first addTab the current tag is that tab's and shownTag is still null
        // unless onTabChanged already ran, so the switch happens exactly once; on later calls the
        // current tag equals shownTag and nothing happens.
        if (current != null && current != shownTag) onTabChanged(current)
    }

    /** The fragment of the tab tagged [tag], once that tab has been shown. */
    fun getFragment(tag: String): Fragment? = fragmentManager?.findFragmentByTag(tag)

    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        // The outside listener is only stored; TabHost keeps the host itself as its listener, and
        // null removes the outside one.
        onTabChangeListener = l
    }

    override fun onTabChanged(tabId: String?) {
        // Recorded even when switchTo returns early, so addTab does not retry the same tab.
        shownTag = tabId
        switchTo(tabId)
        onTabChangeListener?.onTabChanged(tabId)
    }

    private fun switchTo(tabId: String?) {
        val manager = fragmentManager ?: return
        // A null tag or one with no registered tab leaves the fragments as they are.
        val target = tabs.firstOrNull { it.tag == tabId } ?: return
        // After the state is saved a commit would throw, and a destroyed manager takes no
        // transactions, so the switch is skipped.
        if (manager.isStateSaved || manager.isDestroyed) return
        // Earlier switches are applied first, so every tab's fragment is found and hidden; inside a
        // running transaction this one is queued behind them instead.
        val now = runCatching { manager.executePendingTransactions() }.isSuccess
        val transaction = manager.beginTransaction()
        for (tab in tabs) {
            if (tab === target) continue
            val other = manager.findFragmentByTag(tab.tag) ?: continue
            if (!other.isHidden) transaction.hide(other)
            // The STARTED cap pauses a hidden fragment without stopping it or destroying its view.
            transaction.setMaxLifecycle(other, Lifecycle.State.STARTED)
        }
        val existing = manager.findFragmentByTag(target.tag)
        if (existing == null) {
            // Built through the manager's factory from the class name, so a custom factory applies
            // here as it does when the manager restores fragments.
            val fragment = manager.fragmentFactory.instantiate(context.classLoader, target.fragmentClass.name)
            fragment.arguments = target.args
            // A newly added fragment has no cap, so it goes on to RESUMED with its host.
            transaction.add(containerId, fragment, target.tag)
        } else {
            transaction.show(existing)
            // Lifts the STARTED cap left by an earlier hide, so the returning tab gets onResume.
            transaction.setMaxLifecycle(existing, Lifecycle.State.RESUMED)
        }
        if (now) transaction.commitNow() else transaction.commit()
    }

    override fun onAttachedToWindow() {
        // switchTo is called directly here, so outside listeners hear nothing on attach.
        super.onAttachedToWindow()
        // Brings the fragments in line with the current tab (e.g. after a restore).
        if (tabs.isNotEmpty()) switchTo(currentTabTag)
    }
}
