// The PAI SDK's wrapper of a target ad (com.bytedance.sdk.pai.proguard.ad.TargetAdResult): a PAIAd over the ad SDK's AdModel, which it also is (every call goes to the model).
package com.bytedance.sdk.pai.proguard.ad

import ad.sdk.AdModel
import com.bytedance.sdk.pai.model.ad.PAIAd

class TargetAdResult(private val model: AdModel) : PAIAd, AdModel by model {
    /**
     * Returns the wrapped model itself rather than this wrapper, so callers get the ad SDK's own
     * object.
     */
    override fun getAdModel(): AdModel = model
}
