/*
 * Keeps the VIP page's goods, selection and pay channel in LiveData that outlive the page's views.
 * loadGoods starts at most one refreshGoods at a time. refreshGoods fetches through an AhzyApi
 * taken lazily from Koin and restores the previous selection. select leaves the select flag set on
 * one good at most.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.OptionTexts
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import toast.ToastUtils

/**
 * The VIP page's state: the goods the server lists, the selected good and the payment channel.
 */
open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    protected val api: AhzyApi by lazy { GlobalContext.get().get<AhzyApi>() }

    /** The goods, once loaded (an empty list when loading failed). */
    val oGoodList = MutableLiveData<List<GoodInfoWrap>?>()

    /**
     * goodList, goodInfoList, payChannel and selectedGood are aliases of the LiveData fields
     * above, so they read and write the same state.
     */
    val goodList: List<GoodInfoWrap>?
        get() = oGoodList.value

    val goodInfoList: List<GoodInfoWrap>?
        get() = goodList

    val oPayChannel = MutableLiveData<PayChannel>()

    val payChannel: MutableLiveData<PayChannel>
        get() = oPayChannel

    val selectedVipLiveData = MutableLiveData<GoodInfoWrap?>()

    val selectedGood: MutableLiveData<GoodInfoWrap?>
        get() = selectedVipLiveData

    private var loadJob: Job? = null

    fun setPayChannel(channel: PayChannel) {
        oPayChannel.value = channel
    }

    /** Loads the goods unless they are loaded or loading. */
    fun loadGoods(): Job {
        // A running job, or one whose list is already published, is returned as is. A failure
        // publishes an empty list rather than null, so a failed load is not retried here, only by
        // calling refreshGoods directly.
        loadJob?.let { if (it.isActive || oGoodList.value != null) return it }
        return viewModelScope.launch { refreshGoods() }.also { loadJob = it }
    }

    /**
     * Asks the server for the goods and selects the one selected before (by id), else the first.
     * A failure leaves an empty list and tells the user.
     */
    suspend fun refreshGoods(): List<GoodInfoWrap> {
        val goods = try {
            api.getGoodsList().map { GoodInfoWrap(it) }
        } catch (e: Exception) {
            Log.w("AhzyVipViewModel", "goods not loaded: $e")
            ToastUtils.show(getApplication(), "会员套餐加载失败，请稍后重试")
            emptyList()
        }
        // Matched by id, so a reload keeps the user's choice when that good is still listed.
        // Otherwise the first good is selected, or null for an empty list.
        val previous = selectedVipLiveData.value?.goodInfo?.id
        // Selected before the list is published, so its observers see the list with a selection.
        select(goods.firstOrNull { it.goodInfo.id == previous } ?: goods.firstOrNull())
        oGoodList.value = goods
        return goods
    }

    /** Makes [wrap] the only selected good. */
    fun select(wrap: GoodInfoWrap?) {
        val old = selectedVipLiveData.value
        // The identity check stops a reselection of the same wrap from clearing its own flag.
        // Selecting B while A is selected clears A's flag and then sets B's.
        if (old != null && old !== wrap) old.select.set(false)
        wrap?.select?.set(true)
        selectedVipLiveData.value = wrap
    }

    /** Opens the VIP protocol, whose address the app's options give, through [callback]. */
    fun showProtocol(callback: ProtocolCallback) {
        // Runs in viewModelScope, so a pending request ends with the view model. A failed request
        // or a malformed address shows a load-failure toast, and a missing address shows a toast
        // that there is none.
        viewModelScope.launch {
            val url = try {
                OptionTexts.url(api, OptionTexts.KEY_VIP_PROTOCOL_URL)
            } catch (e: Exception) {
                Log.w("AhzyVipViewModel", "protocol address not loaded: $e")
                ToastUtils.show(getApplication(), "会员协议加载失败，请稍后重试")
                return@launch
            }
            if (url == null) ToastUtils.show(getApplication(), "暂无会员协议")
            else callback.onProtocol("会员服务协议", url)
        }
    }
}
