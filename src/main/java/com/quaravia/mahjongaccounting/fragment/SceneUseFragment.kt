/*
 * Shows one scene's background with a use button labelled by VIP status, the isLock flag and the
 * scene type, and saves the scene as the one in use. initView reads the scene from arguments into
 * sceneData, which applyScene needs. applyScene rewrites the stored list under the sp_scene key,
 * then after a delay calls refreshScenes, which puts the stored copy back into arguments and
 * reruns initView.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.view.View
import com.welsalia.common.util.UserUtil
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.base.MyBaseFragment
import com.quaravia.mahjongaccounting.data.SceneData
import com.quaravia.mahjongaccounting.databinding.FragmentSceneUseBinding
import com.quaravia.mahjongaccounting.utils.LocalDataStore
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import com.squareup.moshi.Moshi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class SceneUseFragment : MyBaseFragment<FragmentSceneUseBinding>() {

    var watchedVideoCount = 0
    var sceneData: SceneData? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        binding.run {
            val sceneData = arguments?.getParcelable<SceneData>("intent_data")
            if (sceneData != null) {
                ivBg.setBackgroundResource(sceneData.showImg)
                // Type-based labels show only for non-VIP users on a scene with isLock false; a
                // sceneType other than 1, 2 or 3 leaves the label unchanged.
                if (!UserUtil.isVip() && !sceneData.isLock) {
                    when (sceneData.sceneType) {
                        1 -> {
                            this.tvUse.text = "应用"
                            this.tvUse.setBackgroundResource(R.drawable.bg_22)
                        }
                        2 -> {
                            this.tvUse.text = "换看视频解锁场景【${watchedVideoCount}/3】"
                        }
                        3 -> {
                            this.tvUse.text = "VIP解锁"
                        }
                    }
                } else {
                    this.tvUse.text = "应用"
                    this.tvUse.setBackgroundResource(R.drawable.bg_22)
                }
                this.tvUse.setOnSingleClickListener(SceneUseClickListener(this@SceneUseFragment))
            }

            // Assigned even when null, in which case applyScene returns at once.
            this@SceneUseFragment.sceneData = sceneData
        }
    }

    fun applyScene() {
        val sceneData = sceneData ?: return

        loadingDialog.value.setMessageAndShow("应用中...")

        val context = requireContext()
        val sceneList = LocalDataStore.getScenes(context)
        // With isLock true the reloaded scene takes the else branch of initView and shows the
        // apply label.
        sceneData.isLock = true

        // 用当前场景替换列表中相同图片的场景，并只把它标记为使用中
        sceneList.find { it.showImg == sceneData.showImg }?.let {
            val i = sceneList.indexOf(it)
            sceneList[i] = sceneData
        }
        // Only scenes sharing the applied image get isUse true: with images A, B and C and B
        // applied, only B is in use.
        sceneList.forEach {
            it.isUse = it.showImg == sceneData.showImg
        }

        // The list is serialized with a raw List adapter from the Moshi instance resolved through
        // Koin.
        LocalDataStore.getPreferences(context)
            .edit()
            .putString(
                "sp_scene",
                KoinJavaComponent.get<Moshi>(Moshi::class.java, null, null)
                    .adapter(List::class.java)
                    .toJson(sceneList)
            )
            .apply()

        launch {
            delay(2 * 1000)
            loadingDialog.value.dismissSafely()
            refreshScenes()
        }
    }

    /**
     * Shows this page again from the stored copy of its scene, so the button follows the saved
     * lock state.
     */
    fun refreshScenes() {
        val stored = LocalDataStore.getScenes(requireContext())
            .find { it.showImg == sceneData?.showImg } ?: return
        // If arguments is null nothing is stored, and initView then leaves sceneData null.
        arguments?.putParcelable("intent_data", stored)
        initView(requireView(), null)
    }

    companion object {

        const val DEFAULT_TYPE = 0
    }

}
