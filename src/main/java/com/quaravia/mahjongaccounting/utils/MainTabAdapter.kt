/*
 * Configures a three-tab host for the base FragmentTabAdapter. It returns, from fixed companion
 * lists, each tab's fragment class, title, icon and selected icon, plus the content container id
 * and the selected title colour. All lists share one order: position 0 is Tab1Fragment, 1 is
 * Tab2Fragment and 2 is TabMineFragment.
 */
package com.quaravia.mahjongaccounting.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.fragment.Tab1Fragment
import com.quaravia.mahjongaccounting.fragment.Tab2Fragment
import com.quaravia.mahjongaccounting.fragment.TabMineFragment
import tab.FragmentTabAdapter

class MainTabAdapter(
    mContext: Context,
    manager: FragmentManager,
    mTabHost: StableFragmentTabHost,
    private val selectedColor: Int,
) :
    FragmentTabAdapter(
        mTabHost,
        manager,
        mContext
    ) {

    companion object {
        /**
         * Adding or removing a tab means changing all four lists at the same position, since each
         * holds three entries in the same tab order.
         */
        val TITLE_RES_IDS = mutableListOf(
            R.string.tab_home_message,
            R.string.tab_mine_message,
            R.string.tab_mine_message_1
        )

        val ICON_RES_IDS = mutableListOf(
            R.drawable.tab_1,
            R.drawable.default_mine,
            R.drawable.tab_2
        )

        val ICON_SELECTED_RES_IDS = mutableListOf(
            R.drawable.selected,
            R.drawable.default_mine,
            R.drawable.tab_2_selected,
        )
        val FRAGMENT_CLASSES = mutableListOf(
            Tab1Fragment::class.java,
            Tab2Fragment::class.java,
            TabMineFragment::class.java,
        )
    }

    override val contentLayoutId: Int = R.id.content_layout

    /**
     * toTypedArray copies the list on each call, so every caller gets a fresh array.
     */
    override fun getFragmentClasses(): Array<Class<out Fragment>> = FRAGMENT_CLASSES.toTypedArray()

    override fun getTabSelectedIconResIds(): Array<Int> = ICON_SELECTED_RES_IDS.toTypedArray()

    override fun getTabTitleResIds(): Array<Int> = getTitleResIds()

    override val selectedTitleColor: Int get() = selectedColor

    override fun getTabIconResIds(): Array<Int> {
        return ICON_RES_IDS.toTypedArray()
    }

    fun getTitleResIds(): Array<Int> {
        return TITLE_RES_IDS.toTypedArray()
    }
}
