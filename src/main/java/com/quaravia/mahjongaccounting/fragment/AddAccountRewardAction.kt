/*
 * Shows the reward ad under the key reward_add_account and wraps seeAdAction in AdRewardCallback,
 * so seeAdAction runs only if that callback receives true.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.utils.AdShowHelper

class AddAccountRewardAction(
    private val fragment: AddAccountFragment,
    private val seeAdAction: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        AdShowHelper.showRewardAd(
            fragment.requireContext(),
            "reward_add_account",
            AdRewardCallback(seeAdAction)
        )
    }
}
