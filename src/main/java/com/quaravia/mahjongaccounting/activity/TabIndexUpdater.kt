/*
 * Switches the main activity's tab host to each observed index once tabManager exists.
 */
package com.quaravia.mahjongaccounting.activity

class TabIndexUpdater(
    private val activity: MainActivity
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        activity.tabManager?.mTabHost?.setCurrentTab(index)
    }
}
