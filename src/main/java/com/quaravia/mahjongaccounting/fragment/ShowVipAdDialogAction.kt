/*
 * Shows a VIP dialog that offers two paths. One path opens the VIP page, and the other goes
 * through AddAccountRewardAction, which is given the reset step.
 */
package com.quaravia.mahjongaccounting.fragment

import androidx.fragment.app.FragmentActivity
import com.quaravia.mahjongaccounting.databinding.FragmentAddAccountBinding
import com.quaravia.mahjongaccounting.dialog.AppContextHolder
import com.quaravia.mahjongaccounting.dialog.VipDialogConfigurer
import com.rainy.dialog.DialogFactory

class ShowVipAdDialogAction(
    private val binding: FragmentAddAccountBinding,
    private val fragment: AddAccountFragment
) : () -> Unit {
    override fun invoke() {
        // The reset step clears the number view and saves the account when the reward action
        // invokes it.
        val resetAction = ResetAddAccountAction(binding, fragment)
        // The fragment's context must be a FragmentActivity for the cast at show to succeed.
        val holder = AppContextHolder(fragment.requireContext())
        DialogFactory.create(
            VipDialogConfigurer(
                VipOpenAction(fragment),
                AddAccountRewardAction(
                    fragment,
                    resetAction
                )
            )
        ).show(holder.mContext as FragmentActivity)
    }
}
