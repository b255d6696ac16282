/*
 * Click handler that highlights the second tab and, when a pager is attached, shows page 1.
 */
package com.quaravia.mahjongaccounting.view

import android.view.View

class SceneTabSecondClickListener(private val tabView: SceneTabView) : (View) -> Unit {
    override fun invoke(view: android.view.View) {
        tabView.selectTab(1)
        tabView.viewPager?.currentItem = 1
    }
}
