/*
 * Shows scenes on two pages of a view pager joined to a tab view: the first page holds only locked
 * scenes, the second holds every scene from LocalDataStore. initView shows an interstitial ad,
 * builds the pages and loads the data, and onResume reloads it so scenes changed elsewhere appear
 * when the page comes back.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.view.View
import com.quaravia.mahjongaccounting.adapter.CustomListViewPagerAdapter
import com.quaravia.mahjongaccounting.base.MyBaseFragment
import com.quaravia.mahjongaccounting.data.SceneData
import com.quaravia.mahjongaccounting.databinding.FragmentSceneBinding
import com.quaravia.mahjongaccounting.utils.AdShowHelper
import com.quaravia.mahjongaccounting.utils.LocalDataStore
import com.quaravia.mahjongaccounting.view.SceneTabPageChangeListener
import com.quaravia.mahjongaccounting.view.SceneView

class SceneFragment : MyBaseFragment<FragmentSceneBinding>() {
    var firstSceneView: SceneView? = null
    var secondSceneView: SceneView? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        AdShowHelper.showInterstitialAd(requireContext(), "inter_scene")
        viewBinding.baseTitle.setTitle("场景")
        viewBinding.run {
            // Both SceneView fields are assigned inside this apply block before the adapter
            // receives the list, so loadScenes later finds them set.
            viewPager.adapter = CustomListViewPagerAdapter(mutableListOf<SceneView>().apply {
                firstSceneView = SceneView(requireContext())
                secondSceneView = SceneView(requireContext())
                add(firstSceneView!!)
                add(secondSceneView!!)
            })
            tabView.viewPager = viewPager
            viewPager.addOnPageChangeListener(SceneTabPageChangeListener(tabView))
        }
        loadScenes()
    }

    /**
     * Filters on isLock; with no stored scenes both pages get empty lists, and the safe calls skip
     * views not yet created.
     */
    fun loadScenes() {
        val localScenes = LocalDataStore.getScenes(requireContext())
        val lockedScene = mutableListOf<SceneData>()
        localScenes.forEach {
            if (it.isLock) {
                lockedScene.add(it)
            }
        }
        firstSceneView?.setData(lockedScene)
        secondSceneView?.setData(localScenes)
    }

    override fun onResume() {
        super.onResume()
        loadScenes()
    }

    companion object {
        const val initialIndex: Int = 0
    }
}
