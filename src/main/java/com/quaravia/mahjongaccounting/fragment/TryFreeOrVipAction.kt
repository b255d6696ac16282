package com.quaravia.mahjongaccounting.fragment

/**
 * Gender doubles as a use counter here.
 */
class TryFreeOrVipAction(private val fragment: TodayFateFragment) : () -> Unit {
    override fun invoke() {
        // The first use is free; after that the VIP page opens
        if (fragment.gender <= 0) {
            // Zero or negative allows one free pass, then the value becomes 1 or more.
            fragment.gender++
            AnalyzeFateAction(fragment).invoke()
        } else {
            VipFragment.start(fragment.requireContext())
        }
    }
}
