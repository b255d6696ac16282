/*
 * Click handler that highlights the first tab and, when a pager is attached, shows page 0.
 */
package com.quaravia.mahjongaccounting.view

import android.view.View

class SceneTabFirstClickListener(
    private val tabView: SceneTabView
) : (View) -> Unit {
    override fun invoke(view: android.view.View) {
        tabView.selectTab(0)
        tabView.viewPager?.currentItem = 0
    }
}
