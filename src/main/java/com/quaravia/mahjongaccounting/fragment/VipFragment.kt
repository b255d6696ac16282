/*
 * Shows the membership purchase screen on top of a shared VIP base fragment, which receives its
 * layout, view model, price list views and default pay channel from here. After binding, two
 * horizontal lists of purchase notices scroll through a main-thread task that reposts itself until
 * onDestroy clears the handler. The title back button and the back press both first try a
 * discounted-price dialog. The screen only pops when no good has its discount switched on.
 */
package com.quaravia.mahjongaccounting.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.ActivityNavigator
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.ProtocolCallback
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.adapter.VipBuyAdapter
import com.quaravia.mahjongaccounting.databinding.FragmentVipBinding
import com.quaravia.mahjongaccounting.dialog.VipDialogHelper
import com.quaravia.mahjongaccounting.utils.StatusBarHelper
import com.quaravia.mahjongaccounting.utils.subtractNullable
import com.quaravia.mahjongaccounting.vm.VipVm
import dimension.dp
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Vip 页面
 *
 */
class VipFragment : AhzyVipFragment<FragmentVipBinding, VipVm>() {

    // 购买弹窗 Helper
    private var payDialog: VipDialogHelper? = null

    // 购买流水展示条目1
    private val buyItemsRow1 = mutableListOf(
        "晨风客  刚刚开通了会员",
        "星河远行  一分钟前开通了会员",
        "柠檬不酸  一分钟前开通了会员",
        "Lucky·远航  刚刚前开通了会员",
        "月下听雨  刚刚开通了会员"
    )

    // 购买流水展示条目2
    private val buyItemsRow2 = mutableListOf(
        "橘子汽水  刚刚开通了会员",
        "南风知意  一分钟前开通了会员",
        "山海之间  一分钟前开通了会员",
        "老陈  刚刚前开通了会员",
        "夏日晚风  刚刚开通了会员"
    )

    // 流水滚动 handler
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val vipViewModel: VipVm by viewModel()

    override fun getLayoutId(): Int? = R.layout.fragment_vip

    override fun getViewModel(): VipVm = vipViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        StatusBarHelper.applyActivityStatusBar(requireActivity()) // 适配状态栏

        // Binding the owner, page and view model lets layout expressions observe LiveData and call
        // this fragment's methods.
        mViewBinding.apply {
            this.lifecycleOwner = this@VipFragment
            this.page = this@VipFragment
            this.viewModel = this@VipFragment.getViewModel()

            baseTitle.apply {
                setBackClick {
                    // showReducedPriceDialog returns true once it has shown the dialog, so pop
                    // only runs when no discounted good exists.
                    if (!showReducedPriceDialog()) {
                        pop()
                    }
                }
            }
            val adapter = VipBuyAdapter()
            rvBuy1.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvBuy1.adapter = adapter
            adapter.submitList(buyItemsRow1)

            val adapter2 = VipBuyAdapter()
            rvBuy2.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvBuy2.adapter = adapter2
            adapter2.submitList(buyItemsRow2)

            // The first scroll tick starts 200 ms after the views are bound. From then on,
            // autoScrollTask keeps reposting itself.
            mainHandler.postDelayed(autoScrollTask, 200)
        }
    }

    override fun addGoodItemDecoration(vipGoodRecyclerView: RecyclerView) {
        vipGoodRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spacing = 6.dp,
            )
        )
    }

    override fun getSpanCount(): Int? {
        return 12
    }

    /**
     * 是否需要登录才能进入当前页面
     */
    override fun needsLoginCheck(): Boolean {
        return false
    }

    /**
     * 返回会员协议控件TextView
     */
    override fun getProtocolView(): TextView {
        return mViewBinding.tvProtocol
    }

    /**
     * 创建方案价格文本控件
     */
    override fun createPriceView(): TextView {
        // Each call returns a new, unstyled TextView that the base class lays out.
        return TextView(requireContext())
    }

    /**
     * 返回会员价格RecyclerView
     *
     * @return FragmentVipBinding.priceRv
     */
    override fun getPriceRecyclerView(): RecyclerView {
        return mViewBinding.priceRv
    }

    /**
     * 设置默认支付方式
     */
    override fun setDefaultPayChannel(setData: Boolean) {
        super.setDefaultPayChannel(setData)

        // This runs after super, so the HUIFU WeChat channel replaces whatever the base class
        // chose, whatever the value of setData.
        getViewModel().setPayChannel(PayChannel.HUIFU_WEPAY)
    }

    // 自动滚动任务
    private val autoScrollTask = object : Runnable {
        // Each tick moves row 1 by 1 px and row 2 by 2 px. At one tick per 10 ms, that is about
        // 100 and 200 px per second, so the second row runs twice as fast.
        override fun run() {
            mViewBinding.rvBuy1.scrollBy(1, 0)
            mViewBinding.rvBuy2.scrollBy(2, 0)
            mainHandler.postDelayed(this, 10)
        }
    }

    /**
     * 显示优惠价弹窗
     */
    fun showReducedPriceDialog(): Boolean {
        // If goodList is null or no good has reducedSwitch set to true, this is null and the
        // method returns false.
        val defaultSelectData = getViewModel().goodList?.firstOrNull {
            it.goodInfo.reducedSwitch == true
        }

        // 存在开启优惠的商品时，拉起弹框
        if (defaultSelectData != null) {
            // The helper is created once and reused on later back presses, then released in
            // onDestroy.
            if (payDialog == null) {
                payDialog = VipDialogHelper(requireContext())
            }

            payDialog?.apply {
                show(
                    defaultSelectData.goodInfo.name ?: "",
                    defaultSelectData.goodInfo.realPrice.toString(),
                    defaultSelectData.goodInfo.reducedPrice.toString(),
                    subtractNullable(defaultSelectData.goodInfo.realPrice, defaultSelectData.goodInfo.reducedPrice)
                        .toString(),
                    {
                        // 选中默认项目
                        getViewModel().selectedVipLiveData.value?.select?.set(false)
                        getViewModel().selectedVipLiveData.value = defaultSelectData
                        defaultSelectData.select.set(true)
                        startPay(defaultSelectData.goodInfo, true)
                    },
                    {
                        getViewModel().showProtocol(ProtocolCallback(this@VipFragment))
                    },
                    {
                        // This third callback finishes the whole hosting activity instead of
                        // popping the fragment.
                        requireActivity().finish()
                    }
                )
            }
            // Returning true tells both the title back button and handleBackPress that the back
            // event was consumed.
            return true
        }
        return false
    }

    /**
     * The back press is consumed only when the discount dialog was shown. Otherwise the default
     * back handling runs.
     */
    override fun handleBackPress(): Boolean {
        return showReducedPriceDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        payDialog?.release()
        // Passing null removes every pending post, including the self-reposting scroll task.
        // Without this, the task would keep touching mViewBinding after the fragment is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val defaultIndex = 0

        fun start(any: Any) {
            ActivityNavigator.startFragment(ActivityNavigator.with(any), VipFragment::class.java)
        }
    }
}
