// Stand-in for the paidownload API's LandingPageInfo (the ad download API, which can't be had here):
// the web page an ad's download falls back to.
package com.ss.android.paidownload.api.model

class LandingPageInfo {
    var webUrl: String? = null
    var webTitle: String? = null
    var isEnabled: Boolean = false
}
