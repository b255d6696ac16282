/*
 * Passes VipGate.runIfVipOrLogin the fragment's context and two actions built from the fragment
 * and its binding: ClearAddAccountAction as the first action and ShowVipAdDialogAction as the
 * second.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.utils.VipGate

class AddAccountDialogAction(private val fragment: AddAccountFragment) : Function0<Unit> {

    override fun invoke() {
        val binding = fragment.binding
        VipGate.runIfVipOrLogin(
            fragment.requireContext(),
            ClearAddAccountAction(binding, fragment),
            ShowVipAdDialogAction(binding, fragment)
        )
    }
}
