/*
 * Turns the page arguments into a title and an address: a direct address is resolved at once,
 * while an option key is looked up on the server in a coroutine, with failures and missing values
 * shown as toasts and oUrl left null.
 */
package com.welsalia.common.module.web

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.OptionTexts
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.launch
import toast.ToastUtils

/**
 * The web page's state: its title and the address it shows. The address comes with the page's
 * arguments, or (argument [WebPageFragment.EXTRA_URL_KEY]) is a text option the server gives.
 */
class WebPageViewModel(app: Application, private val api: AhzyApi) : AhzyViewModel(app) {

    val oTitle = MutableLiveData<String?>()

    /** The absolute address to load; stays null while unknown. */
    val oUrl = MutableLiveData<String?>()

    /** Reads the page's arguments; an option key is asked from the server. */
    fun load(arguments: Bundle?) {
        // A missing bundle or title gives a null title, which the fragment shows as empty text.
        oTitle.value = arguments?.getString(WebPageFragment.EXTRA_TITLE)
        val url = arguments?.getString(WebPageFragment.EXTRA_URL)
        val key = arguments?.getString(WebPageFragment.EXTRA_URL_KEY)
        when {
            // A non-blank direct address wins even when a key is also given; with neither, nothing
            // is set.
            !url.isNullOrBlank() -> oUrl.value = OptionTexts.resolveUrl(url)
            !key.isNullOrBlank() -> viewModelScope.launch {
                val resolved = try {
                    OptionTexts.url(api, key)
                } catch (e: Exception) {
                    Log.w("WebPageViewModel", "address $key not loaded: $e")
                    ToastUtils.show(getApplication(), "加载失败，请稍后重试")
                    // Leaves oUrl null, so the page stays blank.
                    return@launch
                }
                if (resolved == null) ToastUtils.show(getApplication(), "暂无内容") else oUrl.value = resolved
            }
        }
    }
}
