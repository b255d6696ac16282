// The PAI SDK's ad result type (com.bytedance.sdk.pai.model.ad.PAIAd):
// what IPAIService callbacks hand the host for a target-ad query. TargetAdResult implements it over
// the ad SDK's AdModel, so a host reads the ad (title, image, registerView ...) through getAdModel().
package com.bytedance.sdk.pai.model.ad;

import ad.sdk.AdModel;

public interface PAIAd {
    /**
     * The only accessor: a PAIAd carries nothing else, so everything about the ad is read from
     * this AdModel.
     */
    AdModel getAdModel();
}
