/*
 * Clears the add-account number view and then saves the account through
 * AddAccountFragment.saveAccount, in that order.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.databinding.FragmentAddAccountBinding

class ClearAddAccountAction(
    private val binding: FragmentAddAccountBinding,
    private val fragment: AddAccountFragment
) : () -> Unit {
    override fun invoke() {
        binding.numView.clear()
        AddAccountFragment.saveAccount(fragment)
    }
}
