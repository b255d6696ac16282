/*
 * Adapts a reward-ad result to a plain action: seeAdAction runs only when invoke gets isReward
 * true, and a false result does nothing.
 */
package com.quaravia.mahjongaccounting.fragment

class AdRewardCallback(private val seeAdAction: () -> Unit) : Function1<Boolean, Unit> {

    override fun invoke(isReward: Boolean) {
        if (isReward) {
            seeAdAction()
        }
    }
}
