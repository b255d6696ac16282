/*
 * Counts rewarded videos in the fragment's watchedVideoCount and shows the count in tvUse. When
 * the count reaches three, the scene is applied; below three, another reward ad is shown with a
 * fresh callback.
 */
package com.quaravia.mahjongaccounting.fragment

import com.quaravia.mahjongaccounting.utils.AdShowHelper

class SceneUseRewardCallback(private val fragment: SceneUseFragment) : Function1<Boolean, Unit> {

    override fun invoke(isReward: Boolean) {
        if (isReward) {
            fragment.watchedVideoCount++
            fragment.binding.tvUse.text = "换看视频解锁场景【${fragment.watchedVideoCount}/3】"
            // Example: from 0, each rewarded ad adds one, and the third ad brings the count to 3,
            // so applyScene runs instead of a fourth ad. A false result ends the chain and leaves
            // the count unchanged.
            if (fragment.watchedVideoCount >= 3) {
                fragment.applyScene()
            } else {
                AdShowHelper.showRewardAd(
                    fragment.requireContext(),
                    "reward_scene_use",
                    SceneUseRewardCallback(fragment)
                )
            }
        }
    }
}
