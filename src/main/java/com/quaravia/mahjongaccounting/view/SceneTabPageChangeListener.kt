/*
 * Listens to a ViewPager and, on each newly selected page, selects the tab at the same index.
 * Scroll progress and scroll-state changes are ignored.
 */
package com.quaravia.mahjongaccounting.view

import androidx.viewpager.widget.ViewPager

/**
 * Keeps tab highlight in step with the pager when pages are swiped.
 */
class SceneTabPageChangeListener(private val tabView: SceneTabView): ViewPager.OnPageChangeListener{
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Page and tab indexes must match one to one.
        tabView.selectTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
