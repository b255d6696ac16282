/*
 * Turns a protocol request into opening the web page, but only while the fragment still has a
 * context and is added; otherwise the request is dropped.
 */
package com.welsalia.common.module.mine.vip

import androidx.fragment.app.Fragment
import com.welsalia.common.module.web.WebPageFragment

/**
 * Where AhzyVipViewModel.showProtocol hands the protocol's address: opens it in the web page from
 * [fragment], while the fragment is still shown.
 */
class ProtocolCallback(private val fragment: Fragment) {

    fun onProtocol(title: String, url: String) {
        val context = fragment.context ?: return
        if (!fragment.isAdded) return
        WebPageFragment.start(context, title, url)
    }
}
