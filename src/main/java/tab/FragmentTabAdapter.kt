/*
 * Builds a tab bar on a fragment tab host from arrays that the subclass supplies and that are read
 * by index, so they must line up with the fragment classes. setup wires the host, adds one spec
 * per class and repaints every indicator on each tab change. Indicators are plain views that are
 * found again by tag, so createTabIndicator and refreshIndicators must agree on ICON_TAG and
 * TITLE_TAG. The arrays are fetched again on every refresh.
 */
package tab

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost

/**
 * Fills a [StableFragmentTabHost] with one tab per fragment class: tab i shows entry i of
 * [getFragmentClasses], with icon i of [getTabIconResIds] (icon i of [getTabSelectedIconResIds]
 * while selected) and, when given, title i of [getTabTitleResIds]. The fragments go in the view
 * [contentLayoutId]. Call [setOnTabChangeListener] (optional) and then [setup].
 */
abstract class FragmentTabAdapter(
    val mTabHost: StableFragmentTabHost,
    private val manager: FragmentManager,
    private val context: Context
) {
    /** The id of the view the tab fragments are shown in. */
    abstract val contentLayoutId: Int

    /** One fragment class per tab, in tab order. */
    abstract fun getFragmentClasses(): Array<Class<out Fragment>>

    /** Tab icons (drawable ids), index-aligned with [getFragmentClasses]. */
    abstract fun getTabIconResIds(): Array<Int>

    /** Icons of the selected tab; the plain icons unless overridden. */
    open fun getTabSelectedIconResIds(): Array<Int> = getTabIconResIds()

    /** Tab titles (string ids); no titles unless overridden. */
    open fun getTabTitleResIds(): Array<Int> = emptyArray()

    /** Title colours of the selected and the other tabs. */
    open val selectedTitleColor: Int = 0xFF333333.toInt()
    /**
     * Both literals are Long in Kotlin because they exceed Int.MAX_VALUE, and toInt keeps the ARGB
     * bits as a negative Int.
     */
    open val titleColor: Int = 0xFF999999.toInt()

    /**
     * The host listener in setup reads this at event time, after the repaint, so a listener set
     * after setup still takes effect.
     */
    private var onTabChangeListener: TabHost.OnTabChangeListener? = null

    /** Told of every tab change, including the first tab being chosen in [setup]. */
    fun setOnTabChangeListener(listener: TabHost.OnTabChangeListener?) {
        onTabChangeListener = listener
    }

    /** Builds the tabs; the first one becomes current. */
    fun setup() {
        // This runs ahead of any addTab and gives the host its manager and the content view id.
        mTabHost.setup(context, manager, contentLayoutId)
        // Null removes the divider drawn between indicators.
        mTabHost.tabWidget?.dividerDrawable = null
        mTabHost.setOnTabChangedListener { tabId ->
            refreshIndicators()
            onTabChangeListener?.onTabChanged(tabId)
        }
        getFragmentClasses().forEachIndexed { index, fragmentClass ->
            val spec = mTabHost.newTabSpec(tabTag(index, fragmentClass))
                .setIndicator(createTabIndicator(index))
            mTabHost.addTab(spec, fragmentClass, null)
        }
        // A last full pass is needed because any repaint fired during the loop saw only the tabs
        // added so far.
        refreshIndicators()
    }

    /**
     * Index plus class name keeps tags distinct when two tabs share a class, as in tab0:a.B and
     * tab1:a.B.
     */
    private fun tabTag(index: Int, fragmentClass: Class<out Fragment>) = "tab$index:${fragmentClass.name}"

    /** The view of tab [index]: its icon above its title. */
    protected open fun createTabIndicator(index: Int): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = dp(6f)
            setPadding(0, pad, 0, pad)
            // The image starts empty and gets its drawable from refreshIndicators.
            addView(ImageView(context).apply { tag = ICON_TAG }, LinearLayout.LayoutParams(dp(24f), dp(24f)))
            val titles = getTabTitleResIds()
            // A titles array shorter than the classes leaves the later tabs icon-only. For
            // example, two titles for three tabs give tab 2 no TextView.
            if (index < titles.size) {
                addView(TextView(context).apply {
                    tag = TITLE_TAG
                    setText(titles[index])
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    gravity = Gravity.CENTER
                })
            }
        }
    }

    /** Shows the selected icon and title colour on the current tab, the plain ones elsewhere. */
    protected open fun refreshIndicators() {
        val icons = getTabIconResIds()
        val selectedIcons = getTabSelectedIconResIds()
        val widget = mTabHost.tabWidget ?: return
        for (index in 0 until widget.tabCount) {
            val selected = index == mTabHost.currentTab
            val indicator = widget.getChildTabViewAt(index)
            indicator.findViewWithTag<ImageView>(ICON_TAG)?.let { icon ->
                val ids = if (selected && index < selectedIcons.size) selectedIcons else icons
                if (index < ids.size) icon.setImageResource(ids[index])
            }
            indicator.findViewWithTag<TextView>(TITLE_TAG)
                ?.setTextColor(if (selected) selectedTitleColor else titleColor)
        }
    }

    /**
     * This truncates rather than rounds: 6 dp at density 2.625 is 15.75, which gives 15 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    private companion object {
        const val ICON_TAG = "tab_icon"
        const val TITLE_TAG = "tab_title"
    }
}
