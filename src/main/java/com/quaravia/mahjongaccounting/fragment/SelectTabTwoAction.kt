/*
 * Click handler that switches the add-account screen to date mode 2.
 */
package com.quaravia.mahjongaccounting.fragment

import android.view.View

class SelectTabTwoAction(private val fragment: AddAccountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.selectDateMode(2)
    }
}
