/*
 * Hands the incoming intent to the WeChat API, which reports the response to WechatPayHelper, then
 * closes the activity at once.
 */
package com.quaravia.mahjongaccounting.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import wechatpay.WechatPayHelper

/** WeChat answers the app's requests by starting this activity; WechatPayHelper hears the answer. */
class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, WechatPayHelper)
        // Finishing right away keeps this window-less screen from staying on the back stack.
        finish()
    }
}
