/*
 * Sets up the main screen: the status bar, the add-account button, the tab host and a VIP check
 * that may show a dialog. The shared selectedTabIndex LiveData drives the visible tab through
 * TabIndexUpdater, so any code can switch tabs by setting a value. The observer is attached before
 * the adapter exists and reaches tabManager only through a null check.
 */
package com.quaravia.mahjongaccounting.activity

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welsalia.common.module.main.AhzyMainActivity
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.databinding.ActivityMainBinding
import com.quaravia.mahjongaccounting.dialog.Tab1VipDialog
import com.quaravia.mahjongaccounting.utils.AdShowHelper
import com.quaravia.mahjongaccounting.utils.MainTabAdapter
import com.quaravia.mahjongaccounting.utils.StatusBarHelper
import com.quaravia.mahjongaccounting.utils.VipGate
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import com.quaravia.mahjongaccounting.vm.MainVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainVm>() {

    companion object {
        /**
         * Kept in the companion, so it outlives each activity and keeps its last value; a newly
         * attached observer gets that value once it becomes active.
         */
        val selectedTabIndex = MutableLiveData(0)
    }

    val mainVm: MainVm by viewModel()

    override fun getViewModel(): MainVm = mainVm

    var tabManager: MainTabAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.applyActivityStatusBar(this)

        mViewBinding.flTakePhoto.setOnSingleClickListener(AddAccountClickListener(this))

        selectedTabIndex.observe(this, Observer(TabIndexUpdater(this)))

        tabManager = MainTabAdapter(
            this,
            supportFragmentManager,
            mViewBinding.tabhost,
            selectedColor = getColor(R.color.color_primary)
        ).also { adapter ->
            adapter.setOnTabChangeListener(TabChangeTracker(this))
            adapter.setup()
        }
        // Posted after setup returns, so by the time the main thread delivers it, the tab host
        // already has its tabs; index 1 is selected.
        selectedTabIndex.postValue(1)

        VipGate.runIfVipOrLogin(
            context = this,
            action = NoOpCallback
        ) {
            // This trailing block is the alternative to NoOpCallback. Dismissing the dialog
            // requests the inter_tab interstitial.
            Tab1VipDialog(DismissCallbackAction {
                AdShowHelper.showInterstitialAd(this, "inter_tab")
            }).show(supportFragmentManager, "")
        }

    }


}

private object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
