/*
 * Click handler for the main screen's add-account button. It ignores the clicked view and uses an
 * ActivityNavigator built from the held MainActivity to start AddAccountFragment.
 */
package com.quaravia.mahjongaccounting.activity

import android.view.View
import com.welsalia.base.util.ActivityNavigator
import com.quaravia.mahjongaccounting.fragment.AddAccountFragment

/**
 * Opens the add-account page.
 */
class AddAccountClickListener(
    private val activity: MainActivity
) : (View) -> Unit {

   override fun invoke(view: View) {
        with(activity) {
            ActivityNavigator.from(this)
                .startFragment(AddAccountFragment::class.java)
        }

    }
}
