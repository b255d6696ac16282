/*
 * Binds the mine-tab layout to a TabMineVm and a TabMineFragment. Setters and LiveData callbacks
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then refreshes only the views whose bits were set. The view model's oUser
 * LiveData drives one text view's visibility, a config check drives the inner frame's visibility,
 * and the page backs five reusable click listeners. The constructor must map the views, including
 * the ATNativeView slot, before invalidateAll schedules the first full bind.
 */
package com.quaravia.mahjongaccounting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import binding.ViewBindingAdapter
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.util.ConfigUtil
import com.anythink.nativead.api.ATNativeView
import com.quaravia.mahjongaccounting.R
import com.quaravia.mahjongaccounting.fragment.TabMineFragment
import com.quaravia.mahjongaccounting.vm.TabMineVm

class FragmentMineBindingImpl : FragmentMineBinding {
    // views
    private val mboundView0: FrameLayout
    private val mboundView1: FrameLayout
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView5: TextView
    private val mboundView6: TextView
    // variables
    private var mDirtyFlags: Long = -1
    /**
     * Listener stubs are created lazily in executeBindings and kept here, so later rebinds reuse
     * the same objects and only swap their target page.
     */
    private var vipClickListener: FragmentMineBindingImpl.VipClickListener? = null
    private var feedbackClickListener: FragmentMineBindingImpl.FeedbackClickListener? = null
    private var contactClickListener: FragmentMineBindingImpl.ContactClickListener? = null
    private var privacyListClickListener: FragmentMineBindingImpl.PrivacyListClickListener? = null
    private var updateClickListener: FragmentMineBindingImpl.UpdateClickListener? = null

    /**
     * Collects 8 view slots from the inflated tree. Slots 0 to 6 are the tagged layout views, and
     * slot 7 is found through sViewsWithIds by the id mAdView.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds))

    /**
     * The 1 passed up is the count of observed local fields, matching the single oUser LiveData
     * registered at id 0. Slot 7 becomes the base binding's ATNativeView.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 1,
            bindings[7] as ATNativeView
    ) {
        this.mboundView0 = bindings[0] as FrameLayout
        // Clears the marker tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as FrameLayout
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as TextView
        this.mboundView6.setTag(null)

        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes every mask in executeBindings
                // (0xb, 0xc and 0x8), so all views are refreshed.
                mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only this binding's own flags are checked; there are no included child bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only ids 13 (vm) and 8 (page) are handled; any other id returns false.
     */
    override fun setVariable(variableId : Int, variable: Any?) : Boolean  {
        var variableSet = true
        if (13 == variableId) {
            setVm(variable as TabMineVm?)
        }
        else if (8 == variableId) {
            setPage(variable as TabMineFragment?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Marks bit 0x2, which lies in mask 0xb. The next bind re-registers oUser and recomputes
     * mboundView2's visibility but leaves the listeners alone.
     */
    override fun setVm(Vm: TabMineVm?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }
    /**
     * Marks bit 0x4, which lies only in mask 0xc. The next bind refreshes the five click listeners
     * without touching the LiveData.
     */
    override fun setPage(Page: TabMineFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Local field 0 is the oUser LiveData registered in executeBindings. A true result tells the
     * base class a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, vm: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmOUser(vm as MutableLiveData<User?>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only field id 0 sets the oUser bit 0x1; other ids report no change.
     */
    private fun onChangeVmOUser(vmOUser: MutableLiveData<User?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        // Snapshots and clears the flags under the lock. Changes that arrive while binding then
        // set fresh bits for the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm : AhzyMineViewModel? = mVm
        val vipClickListenerPage : TabMineFragment? = mPage
        var androidxLifecycleLiveDataVmOUserGetValueUnlockVisible : Boolean = false
        var androidxLifecycleLiveDataVmOUserGetValueUnlock : User? = null
        var vipClickListener : FragmentMineBindingImpl.VipClickListener? = null
        var feedbackClickListener : FragmentMineBindingImpl.FeedbackClickListener? = null
        var contactClickListener : FragmentMineBindingImpl.ContactClickListener? = null
        var privacyListClickListener : FragmentMineBindingImpl.PrivacyListClickListener? = null
        var updateClickListener : FragmentMineBindingImpl.UpdateClickListener? = null

        // Runs on an oUser change, a vm change or full invalidation (0x1|0x2|0x8). Registration is
        // redone each time, so a replaced view model's LiveData takes over id 0.
        if ((dirtyFlags and 0xbL) != 0L) {
                val vmOUser = vm?.oUser
                updateLiveDataRegistration(0, vmOUser)

                if (vmOUser != null) {
                        // read vm.oUser.getValue()
                        androidxLifecycleLiveDataVmOUserGetValueUnlock = vmOUser.getValue()
                }

                // Worked cases: with no vm, no LiveData or a null user, the flag stays false and
                // the negation passes true to mboundView2. With a user whose mStatus is true, it
                // ends as false.
                if (androidxLifecycleLiveDataVmOUserGetValueUnlock != null) {
                        androidxLifecycleLiveDataVmOUserGetValueUnlockVisible = androidxLifecycleLiveDataVmOUserGetValueUnlock.mStatus
                }
                androidxLifecycleLiveDataVmOUserGetValueUnlockVisible = !androidxLifecycleLiveDataVmOUserGetValueUnlockVisible
    }
    // listeners are only created and bound while a page is set
    if ((dirtyFlags and 0xcL) != 0L && vipClickListenerPage != null) {

        vipClickListener = this.vipClickListener
        if(vipClickListener == null){
            vipClickListener = FragmentMineBindingImpl.VipClickListener()
            this.vipClickListener = vipClickListener
        }
        // All five stubs get this same page, so every click lands in a TabMineFragment handler.
        vipClickListener.value = vipClickListenerPage

        feedbackClickListener = this.feedbackClickListener
        if(feedbackClickListener == null){
            feedbackClickListener = FragmentMineBindingImpl.FeedbackClickListener()
            this.feedbackClickListener = feedbackClickListener
        }
        feedbackClickListener.value = vipClickListenerPage

        contactClickListener = this.contactClickListener
        if(contactClickListener == null){
            contactClickListener = FragmentMineBindingImpl.ContactClickListener()
            this.contactClickListener = contactClickListener
        }
        contactClickListener.value = vipClickListenerPage

        privacyListClickListener = this.privacyListClickListener
        if(privacyListClickListener == null){
            privacyListClickListener = FragmentMineBindingImpl.PrivacyListClickListener()
            this.privacyListClickListener = privacyListClickListener
        }
        privacyListClickListener.value = vipClickListenerPage

        updateClickListener = this.updateClickListener
        if(updateClickListener == null){
            updateClickListener = FragmentMineBindingImpl.UpdateClickListener()
            this.updateClickListener = updateClickListener
        }
        updateClickListener.value = vipClickListenerPage
    }

        // ConfigUtil is read only on full invalidation, so vm or page updates alone never re-check
        // it.
        if ((dirtyFlags and 0x8L) != 0L) {
                ViewBindingAdapter.bindVisibility(this.mboundView1, ConfigUtil.isVipEntryVisible())
        }
        // Runs when the page changes or on full invalidation. If the page was null, the listener
        // locals are still null here, and null is what each view receives.
        if ((dirtyFlags and 0xcL) != 0L) {
                ViewBindingAdapter.bindClick(this.mboundView1, vipClickListener)
                ViewBindingAdapter.bindClick(this.mboundView3, feedbackClickListener)
                ViewBindingAdapter.bindClick(this.mboundView4, contactClickListener)
                ViewBindingAdapter.bindClick(this.mboundView5, privacyListClickListener)
                ViewBindingAdapter.bindClick(this.mboundView6, updateClickListener)
        }
        // Shares mask 0xb with the block that computed the value, so it never uses an uncomputed
        // flag.
        if ((dirtyFlags and 0xbL) != 0L) {
            ViewBindingAdapter.bindVisibility(this.mboundView2, androidxLifecycleLiveDataVmOUserGetValueUnlockVisible)
        }
    }
    // Listener Stub Implementations
    class VipClickListener : View.OnClickListener{
        /**
         * Target page, set in executeBindings before binding; onClick forwards the tapped view to
         * its onClickVip.
         */
        var value: TabMineFragment? = null
        override fun onClick(view: View){
            this.value!!.onClickVip(view)

        }
    }
    class FeedbackClickListener : View.OnClickListener{
        var value: TabMineFragment? = null
        override fun onClick(view: View){
            this.value!!.onClickFeedback(view)

        }
    }
    class ContactClickListener : View.OnClickListener{
        var value: TabMineFragment? = null
        override fun onClick(view: View){
            this.value!!.onClickContact(view)

        }
    }
    class PrivacyListClickListener : View.OnClickListener{
        var value: TabMineFragment? = null
        override fun onClick(view: View){
            this.value!!.onClickPrivacyList(view)

        }
    }
    class UpdateClickListener : View.OnClickListener{
        var value: TabMineFragment? = null
        override fun onClick(view: View){
            this.value!!.onClickUpdate(view)

        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray?
        init {
                val viewsWithIds = SparseIntArray()
                // Puts the ad view in slot 7 of mapBindings, after the seven tagged views.
                viewsWithIds.put(R.id.mAdView, 7)
            sViewsWithIds = viewsWithIds
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.oUser
        flag 1 (0x2L): vm
        flag 2 (0x4L): page
        flag 3 (0x8L): null
    flag mapping end*/
}
