/*
 * View model that holds a fixed source id, a lazily built unlock model and a mutable text string.
 */
package com.quaravia.mahjongaccounting.vm

import android.app.Application

import com.welsalia.base.arch.BaseViewModel
import com.bytedance.sdk.pai.model.PAIUnlockModel

class TodayFateVm(app: Application) : BaseViewModel(app) {

    val sourceId = "7520075944078393398"
    /**
     * Built on first access and then reused.
     */
    val unlockModel by lazy {
        PAIUnlockModel.Builder("free")
            .mediaConsumeId("")
            .build()
    }

    /**
     * Starts empty until a caller sets it.
     */
    var text: String = ""

}
