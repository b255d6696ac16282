/*
 * Configures the bound VIP offer dialog with two buttons. One runs the VIP open action and the
 * other the reward-ad action, and each closes the dialog after its action returns.
 */
package com.quaravia.mahjongaccounting.dialog

import android.view.Gravity
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.databinding.DialogAccountVipBinding
import com.quaravia.mahjongaccounting.fragment.AddAccountRewardAction
import com.quaravia.mahjongaccounting.fragment.VipOpenAction
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import com.rainy.dialog.CommonBindDialog

internal class VipDialogConfigurer(
    private val vipAction: VipOpenAction,
    private val adAction: AddAccountRewardAction,
) : (CommonBindDialog<DialogAccountVipBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<DialogAccountVipBinding>) {
        dialog.apply {
            D = R.layout.dialog_account_vip
            h(0.7f)
            j(1f)
            i(Gravity.CENTER)
            C = { binding, dialog ->
                binding.tvVip.setOnSingleClickListener {
                    // The action runs before dismiss, so any screen it opens starts while this
                    // dialog is still showing.
                    vipAction()
                    dialog?.dismiss()
                }
                binding.tvSeeAd.setOnSingleClickListener {
                    adAction()
                    dialog?.dismiss()
                }
            }
        }
    }
}
