/*
 * Click handler that hides the "new" badge container by setting it to GONE, so it no longer takes
 * layout space.
 */
package com.quaravia.mahjongaccounting.fragment

import android.view.View
import com.quaravia.mahjongaccounting.databinding.FragmentTab2Binding

class HideNewBadgeAction(private val binding: FragmentTab2Binding) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.flNew.visibility = View.GONE
    }
}
