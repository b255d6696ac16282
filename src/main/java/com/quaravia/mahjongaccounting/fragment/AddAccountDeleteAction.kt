/*
 * Delete-key handler for the add-account number pad that only forwards to
 * binding.numView.delete().
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.databinding.FragmentAddAccountBinding

class AddAccountDeleteAction(private val binding: FragmentAddAccountBinding) : Function0<Unit> {

    override fun invoke() {
        binding.numView.delete()
    }
}
