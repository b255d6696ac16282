/*
 * Action that opens the VIP screen through VipFragment.start, using the fragment's context.
 */
package com.quaravia.mahjongaccounting.fragment

class VipOpenAction(private val fragment: AddAccountFragment) : Function0<Unit> {

    override fun invoke() {
        VipFragment.start(fragment.requireContext())
    }
}
