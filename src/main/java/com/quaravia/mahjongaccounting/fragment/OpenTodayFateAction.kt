/*
 * Click handler that opens TodayFateFragment through ActivityNavigator, using a context resolved
 * from the attached Tab2Fragment.
 */
package com.quaravia.mahjongaccounting.fragment

import android.view.View
import com.welsalia.base.util.ActivityNavigator

class OpenTodayFateAction(private val fragment: Tab2Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        ActivityNavigator.startFragment(
            ActivityNavigator.ActivityNavigatorContextResolver.from(fragment.requireContext()),
            TodayFateFragment::class.java
        )
    }
}
