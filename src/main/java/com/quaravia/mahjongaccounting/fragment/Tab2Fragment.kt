/*
 * Shows a tab with two animated GIFs, click actions on its images and new badge, and a countdown
 * job started once per fragment instance. onResume sets the background to the image of the first
 * stored scene flagged isUse, the flag SceneUseFragment.applyScene sets before saving.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.view.View
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.base.MyBaseFragment
import com.quaravia.mahjongaccounting.databinding.FragmentTab2Binding
import com.quaravia.mahjongaccounting.utils.GlideUtils
import com.quaravia.mahjongaccounting.utils.LocalDataStore
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class Tab2Fragment : MyBaseFragment<FragmentTab2Binding>() {

    private var sceneJob: Job? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding.run {
            GlideUtils.loadGif(ivGif1, R.drawable.gif1)
            GlideUtils.loadGif(ivGif2, R.drawable.gif2)
            iv1.setOnSingleClickListener(OpenSceneAction(this@Tab2Fragment))
            iv2.setOnSingleClickListener(OpenTodayFateAction(this@Tab2Fragment))
            flNew.setOnSingleClickListener(OpenVipAction(this@Tab2Fragment))
            ivNewClose.setOnSingleClickListener(HideNewBadgeAction(binding))
        }
        // The null check keeps initView reruns from launching a second countdown.
        if (sceneJob == null) {
            sceneJob = launch(block = Tab2CountDownAction(3600, this@Tab2Fragment, binding))
        }
    }

    override fun onResume() {
        super.onResume()
        val sceneData = LocalDataStore.getScenes(requireContext()).find { it.isUse }
        // With no scene in use the background keeps whatever it already shows.
        if (sceneData != null) {
            binding.ivBg.setBackgroundResource(sceneData.showImg)
        }
    }
}
