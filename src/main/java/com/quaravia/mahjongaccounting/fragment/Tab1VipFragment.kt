/*
 * Presents a VIP purchase page by overriding hooks of AhzyVipFragment for the layout, price list,
 * view model and title views. updatePriceDisplay picks the first good with reducedSwitch true and
 * shows its price and name, or hands control to fallbackAction when there is none. initView binds
 * the page and view model, starts one countdown job and routes the close button to fallbackAction;
 * onDestroy cancels that job.
 */
package com.quaravia.mahjongaccounting.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.databinding.DialogVipWlBinding
import com.quaravia.mahjongaccounting.utils.StatusBarHelper
import com.quaravia.mahjongaccounting.utils.setOnSingleClickListener
import com.quaravia.mahjongaccounting.utils.subtractNullable
import com.quaravia.mahjongaccounting.vm.VipVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class Tab1VipFragment(private val fallbackAction: (() -> Unit)? = null) : AhzyVipFragment<DialogVipWlBinding, BaseViewModel>() {

    /**
     * Guards against starting a second countdown when initView runs again; cancelled in onDestroy.
     */
    private var timerJob: Job? = null
    private val viewModel: VipVm by viewModel()

    override fun shouldShowPriceBanner(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_vip_wl
    }

    override fun getPriceColumnCount(): Int {
        return 12
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun createTitleView(): TextView {
        return TextView(requireContext())
    }

    override fun createSubtitleView(): TextView {
        return TextView(requireContext())
    }

    @SuppressLint("SetTextI18n")
    override fun updatePriceDisplay(item: Boolean) {
        // goodInfoList may be null, and a good counts only when reducedSwitch is exactly true, not
        // null.
        val infoWrap =
            viewModel.goodInfoList?.firstOrNull { it.goodInfo.reducedSwitch == true }
        if (infoWrap == null) {
            fallbackAction?.invoke()
        } else {
            binding.run {
                // 计算实际的价格
                tvPrice.text = subtractNullable(infoWrap.goodInfo.realPrice, infoWrap.goodInfo.reducedPrice).toString()
                tvGoodName.text = "${infoWrap.goodInfo.name}专享福利"
            }
        }

        // Set on every call, whether or not a discounted good was found.
        viewModel.payChannel.value = PayChannel.HUIFU_WEPAY
    }

    override fun getPriceRecyclerView(): RecyclerView {
        return binding.priceRv
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        StatusBarHelper.applyFragmentStatusBar(requireActivity())

        binding.run {
            setLifecycleOwner(this@Tab1VipFragment)
            page = this@Tab1VipFragment
            viewModel = this@Tab1VipFragment.viewModel

            tvClose.setOnSingleClickListener {
                fallbackAction?.invoke()
            }

            if (timerJob == null) {
                // Passes 3600, this fragment and the binding to CountDownCoroutine; the job is
                // kept across later initView calls and cancelled only in onDestroy.
                timerJob =
                    launch { CountDownCoroutine().countDown(3600, this@Tab1VipFragment, this@run) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timerJob?.cancel()
    }


}
