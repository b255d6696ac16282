/*
 * Binds the VIP purchase screen to a VipFragment page and a view model, keeping two pay-channel
 * rows and a pay button in step with them. Setting either variable, or a change in the view
 * model's oPayChannel LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose bits are set. Tapping the
 * first row writes HUIFU_WEPAY and the second HUIFU_ALIPAY into oPayChannel, which comes back
 * through onFieldChange so the check icons swap.
 */
package com.quaravia.mahjongaccounting.databinding

import com.quaravia.mahjongaccounting.R
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.quaravia.mahjongaccounting.fragment.VipFragment
import com.quaravia.mahjongaccounting.view.BaseTitleLayout
import com.quaravia.mahjongaccounting.vm.VipVm
import callback.ClickCallback
import util.ViewUtils

class FragmentVipBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentVipBinding(
    component,
    view,
    1,
    os[10] as BaseTitleLayout?,
    os[2] as ImageView?,
    os[6] as RecyclerView?,
    os[7] as RecyclerView?,
    os[8] as RecyclerView?,
    os[9] as TextView?), ClickCallback.Listener {

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds)
    )

    private var mPageOnClickPayAndroidViewViewOnClickListener: OnClickListenerImpl? = null

    // 0x1: viewModel.oPayChannel, 0x2: page, 0x4: viewModel, 0x8: invalidate all
    private var mDirtyFlags: Long = -1L
    private val mboundView0: FrameLayout
    private val mboundView1: LinearLayout
    private val mboundView3: LinearLayout
    private val mboundView4: ImageView
    private val mboundView5: TextView
    private val mCallback2: View.OnClickListener?
    private val mCallback1: View.OnClickListener?

    init {
        ivWechat.tag = null
        mboundView0 = os[0] as FrameLayout
        mboundView0.tag = null
        mboundView1 = os[1] as LinearLayout
        mboundView1.tag = null
        mboundView3 = os[3] as LinearLayout
        mboundView3.tag = null
        mboundView4 = os[4] as ImageView
        mboundView4.tag = null
        mboundView5 = os[5] as TextView
        mboundView5.tag = null
        setRootTag(view)
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Only fieldId 0, a change of the LiveData's value, marks the pay-channel bit; any other id is
     * ignored and reports no change.
     */
    private fun onChangeViewModelOPayChannel(viewModelOPayChannel: MutableLiveData<PayChannel>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * Both branches do nothing when no view model is set; writing the LiveData value reaches the
     * observer registered in executeBindings and leads to a rebind of the icons.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            1 -> {
                val viewModel: AhzyVipViewModel? = mViewModel
                if (viewModel != null) {
                    viewModel.oPayChannel.value = PayChannel.HUIFU_WEPAY
                }
            }
            2 -> {
                val viewModel: AhzyVipViewModel? = mViewModel
                if (viewModel != null) {
                    viewModel.oPayChannel.value = PayChannel.HUIFU_ALIPAY
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and cleared together under the lock, so a change arriving mid-bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val page: VipFragment? = mPage
        val viewModel: AhzyVipViewModel? = mViewModel
        var wechatDrawable: Drawable? = null
        var pageOnClickPayListener: OnClickListenerImpl? = null
        // 0xa is page or invalidate-all. Example: after only setPage the flags are 2, so 2 and 0xa
        // is nonzero and the pay listener is rewired, while 2 and 0xd is zero and the icons are
        // left as they are.
        if ((dirtyFlags and 0xaL) != 0L && page != null) {
            var listener = mPageOnClickPayAndroidViewViewOnClickListener
            if (listener == null) {
                listener = OnClickListenerImpl()
                mPageOnClickPayAndroidViewViewOnClickListener = listener
            }
            listener.value = page
            pageOnClickPayListener = listener
        }
        // 0xd covers the pay-channel value, a new view model and invalidate-all; any of these
        // means the LiveData registration and both icons are refreshed.
        val viewModelFlags = dirtyFlags and 0xdL
        var alipayDrawable: Drawable? = null
        if (viewModelFlags != 0L) {
            val payChannelLiveData: LiveData<PayChannel>? = viewModel?.oPayChannel
            // Re-registering slot 0 moves the observer to the current view model's LiveData, or
            // drops it when the view model is null.
            updateLiveDataRegistration(0, payChannelLiveData)
            val payChannel: PayChannel? = payChannelLiveData?.value
            val isAlipay = payChannel == PayChannel.HUIFU_ALIPAY
            val isWechat = payChannel == PayChannel.HUIFU_WEPAY
            if (viewModelFlags != 0L) {
                dirtyFlags = dirtyFlags or if (isAlipay) 128L else 64L
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or if (isWechat) 32L else 16L
            }
            // The selected channel gets icon_vip_8 and the other gets icon_vip_9; with no view
            // model or a null channel, both rows show icon_vip_9.
            alipayDrawable = if (isAlipay) AppCompatResources.getDrawable(mboundView4.context, R.drawable.icon_vip_8)
            else AppCompatResources.getDrawable(mboundView4.context, R.drawable.icon_vip_9)
            wechatDrawable = if (isWechat) AppCompatResources.getDrawable(ivWechat.context, R.drawable.icon_vip_8)
            else AppCompatResources.getDrawable(ivWechat.context, R.drawable.icon_vip_9)
        }
        if ((0xdL and dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivWechat, wechatDrawable)
            ImageViewBindingAdapter.setImageDrawable(mboundView4, alipayDrawable)
        }
        if ((8L and dirtyFlags) != 0L) {
            // The row handlers never change, so they are attached only on a full invalidate.
            ViewUtils.setOnClick(mboundView1, mCallback1)
            ViewUtils.setOnClick(mboundView3, mCallback2)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            ViewUtils.setOnClick(mboundView5, pageOnClickPayListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing is enough here, because bit 8 on its own passes the 0xa,
            // 0xd and 8 checks in executeBindings.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeViewModelOPayChannel(`object` as MutableLiveData<PayChannel>?, fieldId)
    }

    override fun setPage(page: VipFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 8 goes to setPage and 12 to setViewModel; any other id returns false so the caller
        // knows this binding does not hold it.
        if (8 == variableId) {
            setPage(variable as VipFragment?)
        } else {
            if (12 != variableId) {
                return false
            }
            setViewModel(variable as VipVm?)
        }
        return true
    }

    override fun setViewModel(viewModel: VipVm?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    class OnClickListenerImpl : View.OnClickListener {
        lateinit var value: VipFragment

        override fun onClick(view: View) {
            val page = value
            // A null selected good or goodInfo counts as non-renewal and falls through to
            // startPay.
            val goodInfoWrap: GoodInfoWrap? = page.getViewModel().selectedGood.value
            val isAlipayRenewal = goodInfoWrap?.goodInfo?.isAlipayRenewal == true
            if (isAlipayRenewal) {
                val renewalScene: String? = page.getViewModel().selectedGood.value?.goodInfo?.renewalScene
                // Only a renewalScene of exactly "0" takes the default-scene path; null or any
                // other value goes to startRenewal.
                if (renewalScene == "0") {
                    AhzyVipFragment.startDefaultSceneRenewal(page)
                } else {
                    AhzyVipFragment.startRenewal(page)
                }
            } else {
                page.startPay(null, null)
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These ids fill slots 6 to 10 of the array given to the private constructor, matching
            // the casts passed to the superclass.
            sViewsWithIds.put(R.id.price_rv, 6)
            sViewsWithIds.put(R.id.rv_buy1, 7)
            sViewsWithIds.put(R.id.rv_buy2, 8)
            sViewsWithIds.put(R.id.tv_protocol, 9)
            sViewsWithIds.put(R.id.base_title, 10)
        }
    }
}
