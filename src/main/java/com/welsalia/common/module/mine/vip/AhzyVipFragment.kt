/*
 * Drives the VIP page from an AhzyVipViewModel. initView builds the goods grid, wires observers
 * that refresh the title, subtitle and price views, and starts loadGoods. startPay and the renewal
 * entries take the selected good and channel and hand an order to that channel's plugin in
 * LibCommon, whose callback ends in onPayResult. Subclasses supply the grid and the optional views
 * through the open create and get methods.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.LibCommon
import com.welsalia.common.UserManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.LibraryLayouts
import toast.showToast
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * The library's VIP page: the goods grid (the app's item_vip rows in [getPriceRecyclerView]), the
 * payment channel, the protocol link, and the purchase through the pay plugin of the chosen
 * channel. Its layout is [getLayoutId] (a data binding layout) or, when that is null, the binding
 * class [VB] (BaseFragment.createViewBinding). The view model [getViewModel] is an [AhzyVipViewModel].
 *
 * The back key goes through [handleBackPress]; when it does not take it, the page leaves ([pop]).
 */
abstract class AhzyVipFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    /**
     * Set in initView from the create methods and cleared in onDestroyView; a null value means the
     * page shows no such view.
     */
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var priceView: TextView? = null
    private var resultObserver: VipResultLauncherLifecycleObserver? = null

    /** The page's view model as the VIP view model it must be. */
    private val pageVipViewModel: AhzyVipViewModel
        get() = getViewModel() as? AhzyVipViewModel
            ?: throw IllegalStateException("${javaClass.name}: getViewModel() must be an AhzyVipViewModel")

    /** The page's data binding layout; null inflates the binding class VB. */
    open fun getLayoutId(): Int? = null

    /**
     * With a layout id, the inflated binding is cast unchecked to VB, so the layout's binding
     * class must be VB. The exception covers only a null binding.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val layoutId = getLayoutId() ?: return super.createViewBinding(inflater, container)
        @Suppress("UNCHECKED_CAST")
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false) as? VB
            ?: throw IllegalStateException("${javaClass.name}: no data binding for layout $layoutId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, so the launcher is registered with the activity's result registry
        // before the page is started, as a lifecycle-bound register requires.
        val observer = VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) { paid ->
            onPayResult(paid)
        }
        lifecycle.addObserver(observer)
        resultObserver = observer
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val vm = pageVipViewModel
        titleView = createTitleView()
        subtitleView = createSubtitleView()
        priceView = createPriceView()
        // Applied only when no channel is set yet, so a channel chosen earlier survives a rebuilt
        // view for as long as the view model lives.
        setDefaultPayChannel(vm.oPayChannel.value == null)

        val recyclerView = getPriceRecyclerView()
        // Coerced to at least 1 because GridLayoutManager rejects a span count below 1.
        val spanCount = (getSpanCount() ?: getPriceColumnCount()).coerceAtLeast(1)
        // A tap on a good only changes the selection in the view model.
        val adapter = VipGoodsAdapter(LibraryLayouts.id(requireContext(), "item_vip")) { vm.select(it) }
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Few goods share a row evenly (span 12: 1, 2, 3 or 4 a row); more go 3 a row.
                override fun getSpanSize(position: Int): Int {
                    val count = adapter.itemCount
                    val perRow = if (count in 1..4) count else 3
                    // With the default 3 columns, 2 goods give 3 / 2 = 1 span each. With 4 goods,
                    // 3 / 4 = 0, which the coerce raises to 1, so the span is never 0.
                    return (spanCount / perRow).coerceIn(1, spanCount)
                }
            }
        }
        addGoodItemDecoration(recyclerView)
        recyclerView.adapter = adapter

        // A null list means nothing is loaded yet. refreshGoods publishes the list only after it
        // has made its selection, so the banner update here already sees that selection.
        vm.oGoodList.observe(viewLifecycleOwner) { goods ->
            if (goods != null) {
                adapter.submit(goods)
                updatePriceDisplay(shouldShowPriceBanner())
            }
        }
        vm.selectedVipLiveData.observe(viewLifecycleOwner) {
            // Ignores selection changes until a list is published, so the banner is first drawn by
            // the list observer.
            if (vm.oGoodList.value != null) updatePriceDisplay(shouldShowPriceBanner())
        }
        getProtocolView()?.setOnClickListener { vm.showProtocol(ProtocolCallback(this)) }

        // Only a page of its own takes the back key; a page inside a dialog leaves with the dialog.
        if (parentFragment == null) {
            // Bound to viewLifecycleOwner, so the callback is removed with the view. When
            // handleBackPress answers false, pop closes the page.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (!handleBackPress()) pop()
                    }
                })
        }
        // Called last, after the observers are in place. loadGoods returns the running or finished
        // job instead of loading again.
        vm.loadGoods()
    }

    override fun onDestroyView() {
        titleView = null
        subtitleView = null
        priceView = null
        super.onDestroyView()
    }

    /** Whether the title, subtitle and price views show the selected good. */
    open fun shouldShowPriceBanner(): Boolean = true

    /** The columns of the goods grid, unless [getSpanCount] gives them. */
    open fun getPriceColumnCount(): Int = 3

    /** The span count of the goods grid; null takes [getPriceColumnCount]. */
    open fun getSpanCount(): Int? = null

    /** The view for the selected good's name; null when the page has none. */
    open fun createTitleView(): TextView? = null

    /** The view for the selected good's badge text; null when the page has none. */
    open fun createSubtitleView(): TextView? = null

    /** The view for the selected good's price; null when the page has none. */
    open fun createPriceView(): TextView? = null

    /**
     * Shows the selected good in the title, subtitle and price views when [showBanner], hides them
     * otherwise. Called once the goods are loaded and whenever the selection changes.
     */
    open fun updatePriceDisplay(showBanner: Boolean) {
        val good = pageVipViewModel.selectedVipLiveData.value?.goodInfo
        val visibility = if (showBanner && good != null) View.VISIBLE else View.GONE
        // The text is set even when the view is hidden, so without a selected good each view is
        // both cleared and gone.
        titleView?.let { it.visibility = visibility; it.text = good?.name ?: "" }
        subtitleView?.let { it.visibility = visibility; it.text = good?.angleCopy ?: "" }
        // Prices go through formatPrice, so 30.0 shows as ¥30 and 29.9 as ¥29.90.
        priceView?.let { it.visibility = visibility; it.text = good?.let { g -> "¥" + formatPrice(g.realPrice) } ?: "" }
    }

    /** The goods grid. */
    abstract fun getPriceRecyclerView(): RecyclerView

    /** Adds the goods grid's spacing; none by default. */
    open fun addGoodItemDecoration(vipGoodRecyclerView: RecyclerView) {
    }

    /** Whether paying needs a signed-in user. */
    open fun needsLoginCheck(): Boolean = true

    /** The protocol link; null when the page has none. */
    open fun getProtocolView(): TextView? = null

    /** Picks the default channel (WeChat when its plugin is there, else Alipay) when [setData]. */
    open fun setDefaultPayChannel(setData: Boolean) {
        if (!setData) return
        // WeChat is picked unless only the Alipay plugin exists: with both plugins or with
        // neither, HUIFU_WEPAY is set. With neither, pay later finds no plugin and shows a toast.
        val channel = if (LibCommon.huifuWePayPlugin != null || LibCommon.huifuAliPayPlugin == null) {
            PayChannel.HUIFU_WEPAY
        } else {
            PayChannel.HUIFU_ALIPAY
        }
        pageVipViewModel.setPayChannel(channel)
    }

    /**
     * Buys [goodInfo] (null: the selected good) through the pay plugin of the chosen channel;
     * [reduced] true pays the reduced price. The outcome comes to [onPayResult].
     */
    fun startPay(goodInfo: GoodInfo?, reduced: Boolean?) {
        // Falls back to the selected good. A missing good or channel stops here with a toast
        // before any plugin is touched.
        val good = goodInfo ?: pageVipViewModel.selectedVipLiveData.value?.goodInfo
        if (good == null) {
            showToast("请选择会员套餐")
            return
        }
        val channel = pageVipViewModel.oPayChannel.value
        if (channel == null) {
            showToast("请选择支付方式")
            return
        }
        // A null reduced counts as false.
        pay(good, reduced == true, channel)
    }

    private fun pay(good: GoodInfo, reduced: Boolean, channel: PayChannel) {
        // May be reached after the page is detached, and requireContext below would then throw.
        if (!isAdded) return
        if (needsLoginCheck() && !UserManager.isLoggedIn(requireContext())) {
            showToast("请先登录")
            return
        }
        // The reduced price is realPrice minus reducedPrice, with a null reduction taken as 0:
        // 30.0 and 5.0 give an order at 25.0. When the price is unchanged, the good itself is
        // passed on.
        val price = if (reduced) good.realPrice - (good.reducedPrice ?: 0.0) else good.realPrice
        val order = if (price == good.realPrice) good else good.copy(realPrice = price)
        val activity = requireActivity()
        // started is null when the chosen channel has no plugin in LibCommon, which leads to the
        // unavailable toast.
        val started = when (channel) {
            PayChannel.HUIFU_WEPAY -> LibCommon.huifuWePayPlugin?.let { plugin ->
                plugin.pay(activity, order) { paid -> onPayResult(paid) }
                true
            }
            PayChannel.HUIFU_ALIPAY -> LibCommon.huifuAliPayPlugin?.let { plugin ->
                plugin.pay(activity, order) { paid -> onPayResult(paid) }
                true
            }
        }
        if (started != true) showToast("支付暂不可用，请稍后重试")
    }

    /** Runs an Alipay renewal of the selected good; [defaultScene] takes renewal scene "0". */
    private fun startRenewalPay(defaultScene: Boolean) {
        val good = pageVipViewModel.selectedVipLiveData.value?.goodInfo
        if (good == null) {
            showToast("请选择会员套餐")
            return
        }
        // A renewal always goes through Alipay at the full price. The default scene only rewrites
        // renewalScene on a copy of the good.
        pay(if (defaultScene) good.copy(renewalScene = "0") else good, false, PayChannel.HUIFU_ALIPAY)
    }

    /**
     * The purchase outcome. An unpaid one leaves the user as they are; a paid one is told, and
     * the user's paid state comes from the server, never from here.
     */
    protected open fun onPayResult(paid: Boolean) {
        // Pay callbacks can arrive after the page is detached, and then nothing is shown.
        if (!isAdded) return
        showToast(if (paid) "支付成功" else "支付未完成")
    }

    /** The system back key: true when the page took it (and stays). */
    open fun handleBackPress(): Boolean = false

    /** Leaves the page. */
    open fun pop() {
        closePage()
    }

    /**
     * Hands an activity result of a pay page to the VIP page: registers its launcher with the
     * activity's result registry while the page's lifecycle is created.
     */
    class VipResultLauncherLifecycleObserver(
        private val registry: ActivityResultRegistry,
        private val onResult: (Boolean) -> Unit
    ) : DefaultLifecycleObserver {

        /**
         * A process-wide counter gives each instance a distinct registry key, so two VIP pages in
         * one activity never share a result slot.
         */
        private val key = "vip_result_" + NEXT_KEY.incrementAndGet()
        private var launcher: ActivityResultLauncher<Intent>? = null

        override fun onCreate(owner: LifecycleOwner) {
            // Any result code other than RESULT_OK, including a cancel, is reported as unpaid.
            launcher = registry.register(key, owner, ActivityResultContracts.StartActivityForResult()) {
                onResult(it.resultCode == Activity.RESULT_OK)
            }
        }

        /** Opens a pay page whose result (RESULT_OK: paid) comes back; false before onCreate. */
        fun launch(intent: Intent): Boolean {
            // Answers false before onCreate has registered the launcher or after onDestroy has
            // cleared it.
            val current = launcher ?: return false
            current.launch(intent)
            return true
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Unregistered and dropped on destroy, so the registry no longer holds this page's
            // callback.
            launcher?.unregister()
            launcher = null
        }

        private companion object {
            val NEXT_KEY = AtomicInteger()
        }
    }

    companion object {
        /** The Alipay renewal of the page's selected good. */
        @JvmStatic
        fun startRenewal(fragment: AhzyVipFragment<*, *>) {
            // Reaches the private startRenewalPay from the companion; without a selected good it
            // only shows a toast.
            fragment.startRenewalPay(false)
        }

        /** The Alipay renewal of the page's selected good in the default renewal scene ("0"). */
        @JvmStatic
        fun startDefaultSceneRenewal(fragment: AhzyVipFragment<*, *>) {
            fragment.startRenewalPay(true)
        }

        private fun formatPrice(price: Double): String =
            if (price % 1.0 == 0.0) price.toLong().toString() else String.format(Locale.US, "%.2f", price)
    }
}
