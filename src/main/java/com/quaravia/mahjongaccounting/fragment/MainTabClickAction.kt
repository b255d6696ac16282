/*
 * Ignores the clicked view and posts tab index 1 to MainActivity's shared selectedTabIndex.
 */
package com.quaravia.mahjongaccounting.fragment

import android.view.View
import com.quaravia.mahjongaccounting.activity.MainActivity

object MainTabClickAction : (View) -> Unit {
    override fun invoke(view: View) {
        MainActivity.selectedTabIndex.postValue(1)
    }
}
