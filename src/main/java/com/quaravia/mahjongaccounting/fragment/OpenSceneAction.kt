/*
 * Click handler that starts SceneFragment through ActivityNavigator. requireContext throws if the
 * Tab2Fragment is not attached.
 */
package com.quaravia.mahjongaccounting.fragment

import android.view.View
import com.welsalia.base.util.ActivityNavigator

class OpenSceneAction(private val fragment: Tab2Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        ActivityNavigator.startFragment(
            ActivityNavigator.ActivityNavigatorContextResolver.from(fragment.requireContext()),
            SceneFragment::class.java
        )
    }
}
