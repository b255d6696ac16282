/*
 * Binds one VIP product row to a GoodInfoWrap, showing its name, real and original price, an
 * optional badge, and a background that follows the wrap's select flag. setViewModel and changes
 * to the observed ObservableBoolean set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears them under the lock. A change to select alone redraws only the background,
 * while a new wrap or a full invalidate also rewrites every text.
 */
package com.quaravia.mahjongaccounting.databinding

import com.quaravia.mahjongaccounting.R
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import util.ViewUtils

class ItemVipBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ItemVipBinding(
    component,
    view,
    1,
    os[0] as FrameLayout?,
    os[2] as TextView?,
    os[4] as TextView?,
    os[3] as TextView?) {

    /**
     * mapBindings fills a six-slot array from the layout's binding tags; this layout has no views
     * listed by id alone, so sViewsWithIds is null.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds)
    )

    // 0x1: viewModel.select, 0x2: viewModel, 0x4: invalidate all
    private var mDirtyFlags: Long = -1L
    private val mboundView1: LinearLayout
    private val mboundView5: TextView

    init {
        contentPanel.tag = null
        mboundView1 = os[1] as LinearLayout
        mboundView1.tag = null
        mboundView5 = os[5] as TextView
        mboundView5.tag = null
        tvPrice.tag = null
        tvProvincePrice.tag = null
        tvVipType.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Only fieldId 0, a change of the boolean's value, marks the select bit.
     */
    private fun onChangeViewModelSelect(viewModelSelect: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: GoodInfoWrap? = mViewModel
        // 7 covers select, view model and invalidate-all. Example: toggling select gives flags 1,
        // so the background is redrawn, but 1 and 6 is zero and the texts are kept.
        val selectFlags = dirtyFlags and 7L
        var angleCopy: String? = null
        var background: Drawable? = null
        var name: String? = null
        var originalPriceText: String? = null
        var realPriceText: String? = null
        var showAngleCopy = false
        if (selectFlags != 0L) {
            val select: ObservableBoolean? = viewModel?.select
            // Moves the observer to the current wrap's select field, or drops it when the wrap or
            // the field is null.
            updateRegistration(0, select)
            val selected = select?.get() ?: false
            if (selectFlags != 0L) {
                dirtyFlags = dirtyFlags or if (selected) 16L else 8L
            }
            // Selected rows use background_vip_2; all others, including a null wrap, use
            // background_vip_3.
            background = AppCompatResources.getDrawable(mboundView1.context, if (selected) R.drawable.background_vip_2 else R.drawable.background_vip_3)
            if ((dirtyFlags and 6L) != 0L) {
                val goodInfo: GoodInfo? = viewModel?.goodInfo
                var originalPrice: Any? = null
                var realPrice = 0.0
                if (goodInfo != null) {
                    originalPrice = goodInfo.originalPrice
                    name = goodInfo.name
                    realPrice = goodInfo.realPrice
                    angleCopy = goodInfo.angleCopy
                }
                // When goodInfo is null, originalPrice stays null and string concatenation appends
                // "null" after the fixed prefix.
                originalPriceText = "\u539f\u4ef7:" + originalPrice
                // Kotlin's Double formatting is used as it is, so a real price of 10 shows as
                // "10.0" and a null goodInfo shows "0.0".
                realPriceText = "" + realPrice
                // A null angle copy counts as non-empty, so the badge stays visible; only an empty
                // string hides it, using View.INVISIBLE.
                showAngleCopy = !(angleCopy?.isEmpty() ?: false)
            }
        }
        if ((7L and dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(mboundView1, background)
        }
        if ((6L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView5, angleCopy)
            // The invisible state keeps the badge's space in the layout, so the row keeps its size
            // when the badge is hidden.
            ViewUtils.setVisible(mboundView5, showAngleCopy, View.INVISIBLE)
            TextViewBindingAdapter.setText(tvPrice, realPriceText)
            TextViewBindingAdapter.setText(tvProvincePrice, originalPriceText)
            TextViewBindingAdapter.setText(tvVipType, name)
        }
        // The paint flags are set only on a full invalidate, because they stay on the view across
        // rebinds.
        if ((dirtyFlags and 4L) != 0L) {
            // strike through the original price
            tvProvincePrice.paint.flags = 16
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
            // Bit 4 alone reaches every block in executeBindings, because both masks, 7 and 6,
            // include it.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeViewModelSelect(`object` as ObservableBoolean?, fieldId)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only id 12 is handled; any other id returns false.
        return if (12 == variableId) {
            setViewModel(variable as GoodInfoWrap?)
            true
        } else {
            false
        }
    }

    override fun setViewModel(viewModel: GoodInfoWrap?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
