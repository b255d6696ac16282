/*
 * A PAI SDK privacy controller that turns teenager mode off and refuses each device identifier it
 * overrides, returning null for the Android ID.
 */
package com.quaravia.mahjongaccounting.utils

import com.bytedance.sdk.pai.IPAIPrivacyController

class NoPrivacyController : IPAIPrivacyController(){
    override fun isTeenagerMode(): Boolean = false
    override fun isCanUsePhoneState(): Boolean = false
    override fun isCanUseICCID(): Boolean = false
    override fun isCanUseSerialNumber(): Boolean = false
    override fun isCanUseAndroidId(): Boolean = false
    /**
     * Null matches isCanUseAndroidId returning false.
     */
    override fun getAndroidId(): String? = null
    override fun isCanUseOAID(): Boolean = false
    override fun isCanUseMac(): Boolean = false
    override fun isCanUseGAID(): Boolean {
        return false
    }
}
