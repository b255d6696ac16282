/*
 * Extends a shared "mine" screen fragment and adds this app's pieces to it. After the base setup,
 * it shows a native ad in the layout's ad container, but only when the "native_mine" switch is on.
 * It then wires the lifecycle owner, the fragment and the Koin-provided TabMineVm into the
 * data-binding layout. The same view model is handed back to the base class, and the agreement
 * click opens the VIP screen.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.util.AdSwitchUtil
import com.quaravia.mahjongaccounting.databinding.FragmentMineBinding
import com.quaravia.mahjongaccounting.utils.EmptyNativeAdListener
import com.quaravia.mahjongaccounting.vm.TabMineVm
import nativead.NativeAdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabMineFragment : AhzyMineFragment() {

    private val mineVm by viewModel<TabMineVm>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // 加载Native广告
        val context = requireContext()
        // The cast requires the base class to have inflated a FragmentMineBinding; any other
        // layout throws ClassCastException here and again below.
        val nativeAdView = (mViewBinding as FragmentMineBinding).nativeAdView
        if (AdSwitchUtil.isSwitchOn("native_mine")) {
            // The host context must be a FragmentActivity for the helper to be built, because
            // requireContext() is cast directly.
            NativeAdHelper.show(
                NativeAdHelper(context as FragmentActivity),
                "your_native_placement_id",
                nativeAdView,
                EmptyNativeAdListener(),
                60
            )
        }

        (mViewBinding as FragmentMineBinding).apply {
            // A lifecycle owner is needed for LiveData used in binding expressions to push updates
            // into the views.
            lifecycleOwner = this@TabMineFragment
            page = this@TabMineFragment
            vm = mineVm
        }
    }

    override fun getViewModel(): BaseViewModel = mineVm

    override fun createTextView(): TextView {
        return TextView(requireContext())
    }

    override fun onAgreementClick() {
        VipFragment.start(requireContext())
    }

}
