/*
 * Click handler that opens the VIP page with the fragment's context.
 */
package com.quaravia.mahjongaccounting.fragment

import android.view.View

class OpenVipAction(private val fragment: Tab2Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        VipFragment.start(fragment.requireContext())
    }
}
