/*
 * Click handler for the scene use button. It does nothing while fragment.sceneData is null. VIP
 * users and scenes with isLock true apply the scene at once, and otherwise sceneType decides what
 * happens.
 */
package com.quaravia.mahjongaccounting.fragment

import android.view.View
import com.welsalia.common.util.VipChecker
import com.quaravia.mahjongaccounting.utils.AdShowHelper
import com.quaravia.mahjongaccounting.utils.VipGate

class SceneUseClickListener(private val fragment: SceneUseFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val data = fragment.sceneData
        data?.let { sceneData ->
            if (VipChecker.isVip() || sceneData.isLock) {
                fragment.applyScene()
            } else {
                val sceneType = sceneData.sceneType
                // Type 1 applies the scene directly. Type 2 starts the reward-ad chain driven by
                // SceneUseRewardCallback. Type 3 goes through VipGate with SceneUseRefreshAction
                // and a null second action. Any other type does nothing.
                if (sceneType == 1) {
                    fragment.applyScene()
                } else if (sceneType == 2) {
                    AdShowHelper.showRewardAd(
                        fragment.requireContext(),
                        "reward_scene_use",
                        SceneUseRewardCallback(fragment)
                    )
                } else if (sceneType == 3) {
                    VipGate.runIfVipOrLogin(fragment.requireContext(), SceneUseRefreshAction(fragment), null)
                }
            }
        }
    }
}
