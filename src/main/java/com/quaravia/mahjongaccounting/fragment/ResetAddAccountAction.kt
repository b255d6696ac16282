/*
 * Clears the number view and then saves through AddAccountFragment.saveAccount;
 * ShowVipAdDialogAction passes it to its reward action.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.databinding.FragmentAddAccountBinding

class ResetAddAccountAction(
    private val binding: FragmentAddAccountBinding,
    private val fragment: AddAccountFragment
) : () -> Unit {
    override fun invoke() {
        binding.numView.clear()
        AddAccountFragment.saveAccount(fragment)
    }
}
